package com.quasanex.app.huov7.model;

import java.util.List;

public class VipPtbSpendRecordBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One spend record; its fields are read only by the row provider (VipSpendViewProvider).
     */
    public static class ListBean {

        /** Game the coins were spent in. */
        private String gamename;
        /** Coins spent. */
        private String ptb_cnt;
        /** Seconds since the epoch. */
        private String create_time;

        public String getGamename() {
            return gamename;
        }

        public String getPtb_cnt() {
            return ptb_cnt;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
