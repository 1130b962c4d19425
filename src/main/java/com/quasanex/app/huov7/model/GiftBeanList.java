/*
 * Nests a count and a GiftListItem list under data; GameBean's gift list also uses GiftListItem.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GiftBeanList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<GiftListItem> list;

        public int getCount() {
            return count;
        }

        public List<GiftListItem> getList() {
            return list;
        }
    }
}
