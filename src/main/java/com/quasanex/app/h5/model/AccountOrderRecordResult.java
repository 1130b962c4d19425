/*
 * Models one page of the account order list. data holds the total record count and that page's
 * rows, and each row is a bought account with its game, nickname, server, pay time, price and pay
 * way. H5BuyedAccountRecordActivity turns count into a page total and registers ListBean as the
 * row type of its adapter.
 */
package com.quasanex.app.h5.model;

import java.util.List;

/**
 * Bought H5 accounts (envelope of account/order/list).
 */
public class AccountOrderRecordResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Total records across all pages, not the size of list; the activity divides it by its
         * page size of 10 to get the last page.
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
