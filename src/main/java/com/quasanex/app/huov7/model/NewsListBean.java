/*
 * Nests a count and a list of ListBean news rows under data; GameBean reuses ListBean for its
 * news_list.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class NewsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Row fields are read-only except h5game, so a caller can mark a row after it is filled.
         */
        public static class ListBean {

            private String id;
            private String title;
            private int type;
            private String gameid;
            /**
             * A primitive boolean, so it reads false until it is set.
             */
            private boolean h5game;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getGameid() {
                return gameid;
            }

            public boolean isH5game() {
                return h5game;
            }

            public void setH5game(boolean h5game) {
                this.h5game = h5game;
            }
        }
    }
}
