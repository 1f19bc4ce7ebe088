/*
 * Wraps only the refreshed token; getData is null if the reply has no data object, so check it
 * before calling getToken.
 */
package com.dalnonor.coolgung_xy.body;

/**
 * Body of User/User/refreshToken: a new token.
 */
public class RefreshTokenDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
