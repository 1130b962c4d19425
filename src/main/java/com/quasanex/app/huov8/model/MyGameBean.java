/*
 * Decoded response of games; data holds a count and the rows. Each ListBean has two sets of fields
 * for the same facts, and the class comment says which side fills which set. h5Game is the only
 * value set by client code, through its setter.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Games in which I have small accounts. App rows use id/icon/count, H5 rows
 * game_id/game_icon/account_cnt.
 */
public class MyGameBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count arrives apart from list and is not derived from it.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int game_id;
            private String icon;
            private String game_icon;
            private String gamename;
            /**
             * Both account counts, count and account_cnt, come as text.
             */
            private String count;
            private String account_cnt;
            /**
             * Set by the client for rows of the H5 side.
             */
            private boolean h5Game;

            public int getId() {
                return id;
            }

            public int getGame_id() {
                return game_id;
            }

            public String getIcon() {
                return icon;
            }

            public String getGame_icon() {
                return game_icon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getCount() {
                return count;
            }

            public String getAccount_cnt() {
                return account_cnt;
            }

            public void setH5Game(boolean h5Game) {
                this.h5Game = h5Game;
            }
        }
    }
}
