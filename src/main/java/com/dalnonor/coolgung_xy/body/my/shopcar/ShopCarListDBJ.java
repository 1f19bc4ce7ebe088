package com.dalnonor.coolgung_xy.body.my.shopcar;

import java.util.List;

/**
 * Stands in for the missing Gson body of Shop/GoodsCart/getCartGoods (and of the cart writes that
 * answer with the cart): {data{allPage, list[]{id, goods_id, name, img, new_price, old_price, count,
 * stocks, attr_code, spec_key}}}; id is the cart line id, prices are in fen.
 */
public class ShopCarListDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int allPage;
        private List<ListBean> list;

        public int getAllPage() {
            return allPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String goods_id;
            private String name;
            private String img;
            private String new_price;
            private String old_price;
            private String count;
            private String stocks;
            private String attr_code;
            private String spec_key;

            public String getId() {
                return id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getNew_price() {
                return new_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public String getCount() {
                return count;
            }

            public String getStocks() {
                return stocks;
            }

            public String getAttr_code() {
                return attr_code;
            }

            public String getSpec_key() {
                return spec_key;
            }
        }
    }
}
