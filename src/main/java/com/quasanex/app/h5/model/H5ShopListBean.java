/*
 * Models one page of the goods list. data holds a total count and that page's rows, and each row
 * is a goods summary with title, description, game, price, pictures, status, and the small account
 * and server behind it. Every row field also appears in H5ShopAccountDetailBean.DataBean with the
 * same name and type, so a row's goods_id has the detail's type.
 */
package com.quasanex.app.h5.model;

import java.util.List;

/**
 * Goods list of the H5 side.
 */
public class H5ShopListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Total goods across all pages, not list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int goods_id;
            private String title;
            private String description;
            private String gamename;
            private String price;
            private List<String> image;
            private int status;
            private String mg_mem_id;
            private String server_name;

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPrice() {
                return price;
            }

            public List<String> getImage() {
                return image;
            }

            public int getStatus() {
                return status;
            }

            public String getMg_mem_id() {
                return mg_mem_id;
            }

            public String getServer_name() {
                return server_name;
            }
        }
    }
}
