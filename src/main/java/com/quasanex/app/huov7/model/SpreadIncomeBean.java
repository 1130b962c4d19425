/*
 * Holds a count and a list of Income rows directly, with no data wrapper. Each row gives a
 * username, game name, order id, income and pay amounts and a pay time, all as Strings.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SpreadIncomeBean {

    private int count;
    private List<Income> list;

    public int getCount() {
        return count;
    }

    public List<Income> getList() {
        return list;
    }

    public static class Income {

        private String username;
        private String income_amount;
        private String gamename;
        private String order_id;
        /**
         * Both amounts are text, so summing income needs each value parsed first, and the caller
         * must handle a null or malformed value.
         */
        private String pay_amount;
        private String pay_time;

        public String getUsername() {
            return username;
        }

        public String getIncome_amount() {
            return income_amount;
        }

        public String getGamename() {
            return gamename;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getPay_time() {
            return pay_time;
        }
    }
}
