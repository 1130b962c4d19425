/*
 * Holds a count and a list of ListBean voucher rows directly, with no data wrapper. Each row is
 * Serializable, so it can go through Java serialization on its own, but the outer bean cannot.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;
import java.util.List;

public class RedenvelopeBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * voucherid is an int here, while FreeTicketBean keeps its voucherid as a String.
         */
        private int voucherid;
        private String name;
        /**
         * get_cnt, count and remain are Strings, so any arithmetic on them needs a parse first,
         * while is_receive is an int flag.
         */
        private String get_cnt;
        private int is_receive;
        private String money;
        private String remark;
        private String create_time;
        private String count;
        private String remain;

        public int getVoucherid() {
            return voucherid;
        }

        public String getName() {
            return name;
        }

        public String getGet_cnt() {
            return get_cnt;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCount() {
            return count;
        }

        public String getRemain() {
            return remain;
        }
    }
}
