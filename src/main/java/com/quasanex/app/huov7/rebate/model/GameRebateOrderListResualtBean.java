package com.quasanex.app.huov7.rebate.model;

/**
 * Charge orders that a rebate can be applied for.
 */
public class GameRebateOrderListResualtBean {

    public static class ListBean {

        private String id;
        private float real_amount;

        public String getId() {
            return id;
        }

        public float getReal_amount() {
            return real_amount;
        }
    }
}
