/*
 * Declares a one-method callback delivering a message string and a second string.
 */
package com.dalnonor.coolgung_xy.callback;

public interface OneStringCB {

    //type 请求：json
    void send(String msg, String json);

}
