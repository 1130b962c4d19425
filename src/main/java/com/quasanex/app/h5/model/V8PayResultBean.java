/*
 * Models the pay and order query responses as one data object holding pay type, token, order id,
 * amount and status.
 */
package com.quasanex.app.h5.model;

/**
 * Response of account/goods/pay and account/order/query. status 2 means paid.
 */
public class V8PayResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * "alipay" or "wxpayh5".
         */
        private String pay_type;
        private String token;
        private String order_id;
        /**
         * A float here, while AccountBuyResult keeps real_amount as a string, so comparing the two
         * needs parsing first.
         */
        private float real_amount;
        private int status;

        public String getPay_type() {
            return pay_type;
        }

        public String getToken() {
            return token;
        }

        public String getOrder_id() {
            return order_id;
        }

        public float getReal_amount() {
            return real_amount;
        }

        public int getStatus() {
            return status;
        }
    }
}
