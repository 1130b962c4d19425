/*
 * Detail data held under data: an image, a title, a description and a nested GameListBean with a
 * count and a GameBean list.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SpecialDetail268Bean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private String title;
        private String description;
        private GameListBean game_list;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public GameListBean getGame_list() {
            return game_list;
        }

        /**
         * A separate type from HomePage1Data.GameListBean; this one also has a count, so the two
         * are not interchangeable.
         */
        public static class GameListBean {

            private int count;
            private List<GameBean> list;

            public int getCount() {
                return count;
            }

            public List<GameBean> getList() {
                return list;
            }
        }
    }
}
