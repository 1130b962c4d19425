package com.quasanex.app.huov8.model;

import java.io.Serializable;
import java.util.List;

/**
 * Decoded data of the cash-out record list.
 */
public class GetcashRecordListBean {

    private int count;
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    /**
     * One cash-out; passed to the detail screen as a Serializable extra.
     * status: 1 待审核, 2 待财务审核, 3 已结算, 4 财务审核不通过.
     */
    public static class DataBean implements Serializable {

        private String cash_id;
        private String money;
        private int status;
        /**
         * Unix seconds, as is check_time.
         */
        private long create_time;
        private long check_time;
        private String way_name;

        public String getCash_id() {
            return cash_id;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getCheck_time() {
            return check_time;
        }

        public String getWay_name() {
            return way_name;
        }
    }
}
