package com.quasanex.app.huov7.model;

import java.util.List;

public class VipPtbPayRecordBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One purchase record; its fields are read only by the row provider (VipBuyRecordViewProvider).
     */
    public static class ListBean {

        private String order_id;
        /** Coins bought. */
        private String ptb_cnt;
        /** Amount paid, in yuan. */
        private String money;
        /** Seconds since the epoch. */
        private String create_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getPtb_cnt() {
            return ptb_cnt;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
