/*
 * Wrappers for game lists: DataBean holds a total count together with a list of GameBean, while
 * RemdDataBean holds only the list.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameBeanList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<GameBean> list;

        public int getCount() {
            return count;
        }

        public List<GameBean> getList() {
            return list;
        }
    }

    /**
     * Has no count field, unlike DataBean, so it reports only the items it carries.
     */
    public static class RemdDataBean {

        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }
    }
}
