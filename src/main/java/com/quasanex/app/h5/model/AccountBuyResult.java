/*
 * Carries the buy response as one nested data object with the order id, the amount to pay and a
 * token, all kept as strings and read through getters only.
 */
package com.quasanex.app.h5.model;

/**
 * Response of account/goods/buy: the order to pay.
 */
public class AccountBuyResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;
        private String real_amount;
        private String token;

        public String getOrder_id() {
            return order_id;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public String getToken() {
            return token;
        }
    }
}
