/*
 * Holds a decoded advert list as image and link pairs; callers read getData and then each entry,
 * whose fields have getters only.
 */
package com.dalnonor.coolgung_xy.body;

import java.util.List;

/**
 * Body of adv/advert/getadv: the adverts of one position (img, href).
 */
public class AdvDBJ {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        private String href;

        public String getImg() {
            return img;
        }

        public String getHref() {
            return href;
        }
    }
}
