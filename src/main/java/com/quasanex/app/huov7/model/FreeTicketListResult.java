/*
 * Nests a count and a FreeTicketBean list under data; getData returns null when no data object was
 * filled, so callers check it before calling getList.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class FreeTicketListResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<FreeTicketBean> list;

        public int getCount() {
            return count;
        }

        public List<FreeTicketBean> getList() {
            return list;
        }
    }
}
