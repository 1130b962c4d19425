/*
 * Nests a count and a list of StartServerGameBean under data; that type extends GameBean, so each
 * row can be used wherever a GameBean is expected.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class StartServerGameList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<StartServerGameBean> list;

        public int getCount() {
            return count;
        }

        public List<StartServerGameBean> getList() {
            return list;
        }
    }
}
