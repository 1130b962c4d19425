/*
 * Decoded special-topic response, three levels deep. data.list holds ListBeanX topics, and each
 * topic reaches its games through game_list.list as GameBean items from the huov7 model. There are
 * getters only, so unset object fields stay null and ints stay zero. Any of the three levels can
 * be null.
 */
package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.GameBean;

import java.util.List;

/**
 * Response of game/speciallist: the special topics with their games.
 */
public class SpecialListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<ListBeanX> list;

        public int getCount() {
            return count;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private int id;
            private String image;
            private String title;
            private String description;
            private String gamename;
            private String oneword;
            /**
             * A fraction such as "0.85"; empty when there is none.
             */
            private String discount;
            /**
             * Id of the game opened from the cover.
             */
            private String icon_app_id;
            /**
             * A wrapper object rather than a list. Games come from getGame_list().getList(), and
             * either step may return null.
             */
            private GameListBean game_list;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getGamename() {
                return gamename;
            }

            public String getOneword() {
                return oneword;
            }

            /**
             * Test for empty before parsing: Double.parseDouble("0.85") gives 0.85, but
             * Double.parseDouble("") throws NumberFormatException.
             */
            public String getDiscount() {
                return discount;
            }

            /**
             * Kept as text. Use Integer.parseInt where an int id is needed; it throws on an empty
             * or non-numeric value.
             */
            public String getIcon_app_id() {
                return icon_app_id;
            }

            public GameListBean getGame_list() {
                return game_list;
            }

            public static class GameListBean {

                private List<GameBean> list;

                public List<GameBean> getList() {
                    return list;
                }
            }
        }
    }
}
