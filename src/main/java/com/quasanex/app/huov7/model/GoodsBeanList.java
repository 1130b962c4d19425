/*
 * Holds only a nested DataBean with a Goods list; the outer class declares no fields.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GoodsBeanList {

    public static class DataBean {

        private List<Goods> list;

        public List<Goods> getList() {
            return list;
        }
    }
}
