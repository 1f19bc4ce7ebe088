/*
 * Maps a goods item's options from JSON into two lists of key/value pairs under data. In the spec
 * list each value is a single string. In the attribute list each value is a list of strings.
 */
package com.dalnonor.coolgung_xy.body.shopsize;

import java.util.List;

/**
 * Body of shop/goods/getAttrSpec: the specs (key = name, val = price) and the attributes
 * (key = name, val = its values) of a goods.
 */
public class ShopSizeDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SpecBean> spec;
        private List<AttrBean> attr;

        public List<SpecBean> getSpec() {
            return spec;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public static class SpecBean {

            private String key;
            private String val;

            public String getKey() {
                return key;
            }

            public String getVal() {
                return val;
            }
        }

        public static class AttrBean {

            private String key;
            /**
             * Each attribute name maps to all of its choices, so one AttrBean gives one row of
             * options; for example a val of ["red", "blue"] offers two choices.
             */
            private List<String> val;

            public String getKey() {
                return key;
            }

            public List<String> getVal() {
                return val;
            }
        }
    }
}
