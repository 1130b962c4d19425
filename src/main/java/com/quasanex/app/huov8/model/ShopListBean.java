/*
 * Decoded goods list: data holds count and list, and each ListBean describes one goods item. The
 * fields have no setters and no constructor sets them, so something outside this class fills them.
 * A key that never arrives leaves an object field null and a number field zero. Callers therefore
 * check getData() and getList() for null before walking the items.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Goods list of the app side. DataBean alone is the decoded data of the decode-family lists.
 */
public class ShopListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A separate number from list.size(); nothing in this class keeps the two in step.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One goods. order_id, nickname, servername, pay_time and payway are filled for bought
         * goods.
         */
        public static class ListBean {

            private int id;
            private String title;
            private String description;
            private String gamename;
            /**
             * Held as text. Parse it, for example with Double.parseDouble, before doing any
             * arithmetic. An empty string makes that parse throw NumberFormatException.
             */
            private String total_price;
            /**
             * Image addresses as strings; null when absent, so check before reading the first one.
             */
            private List<String> image;
            /**
             * A bare int whose values are not defined in this class; zero when missing.
             */
            private int status;
            private String order_id;
            private String nickname;
            private String servername;
            /**
             * Unix seconds.
             */
            private long pay_time;
            private String payway;

            public int getId() {
                return id;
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

            public String getTotal_price() {
                return total_price;
            }

            public List<String> getImage() {
                return image;
            }

            public int getStatus() {
                return status;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServername() {
                return servername;
            }

            /**
             * Multiply by 1000 for APIs that take milliseconds: 1500000000 becomes 1500000000000L.
             * The field is a long, so the product does not overflow.
             */
            public long getPay_time() {
                return pay_time;
            }

            public String getPayway() {
                return payway;
            }
        }
    }
}
