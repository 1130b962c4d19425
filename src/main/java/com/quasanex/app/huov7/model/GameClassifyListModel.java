/*
 * Holds a count and a list of GameClassify entries under data; each entry pairs a type id string
 * with a type name.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameClassifyListModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<GameClassify> list;

        public int getCount() {
            return count;
        }

        public List<GameClassify> getList() {
            return list;
        }
    }

    public static class GameClassify {

        private String typeid;
        private String typename;

        /**
         * Sets only the name, so an entry built this way returns null from getTypeid. The class
         * declares no no-argument constructor.
         */
        public GameClassify(String typename) {
            this.typename = typename;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }
    }
}
