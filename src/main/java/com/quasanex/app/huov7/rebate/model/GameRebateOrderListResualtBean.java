package com.quasanex.app.huov7.rebate.model;

import java.util.List;

/**
 * Charge orders that a rebate can be applied for (decoded data of user/gamerebate/order_list).
 */
public class GameRebateOrderListResualtBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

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
