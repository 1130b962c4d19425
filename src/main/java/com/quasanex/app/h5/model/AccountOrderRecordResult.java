package com.quasanex.app.h5.model;

/**
 * Bought H5 accounts.
 */
public class AccountOrderRecordResult {

    public static class DataBean {

        public static class ListBean {

            private String order_id;
            private String gamename;
            private String nickname;
            private String server_name;
            /**
             * Unix seconds.
             */
            private long pay_time;
            private String real_price;
            private String payway;

            public String getOrder_id() {
                return order_id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServer_name() {
                return server_name;
            }

            public long getPay_time() {
                return pay_time;
            }

            public String getReal_price() {
                return real_price;
            }

            public String getPayway() {
                return payway;
            }
        }
    }
}
