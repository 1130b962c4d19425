/*
 * Holds a list of Data price entries with ptb_remain and explain strings; only getters exist, so
 * unfilled fields read null or 0.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class VipPriceData {

    private List<Data> list;
    private String ptb_remain;
    private String explain;

    public List<Data> getList() {
        return list;
    }

    public String getPtb_remain() {
        return ptb_remain;
    }

    public String getExplain() {
        return explain;
    }

    /**
     * One priced entry; price and discount are floats, so a value such as 0.1 is stored only
     * approximately.
     */
    public static class Data {

        private int id;
        private int ptb_cnt;
        private float price;
        private float discount;

        public int getId() {
            return id;
        }

        public int getPtb_cnt() {
            return ptb_cnt;
        }

        public float getPrice() {
            return price;
        }

        public float getDiscount() {
            return discount;
        }
    }
}
