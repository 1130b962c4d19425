/*
 * Holds a decoded comment list response. It has no setters or constructors, so its values come
 * only from whatever fills these fields when decoding. data wraps the count, the comments, the
 * total score and the five star shares.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Response of game/commentlist.
 */
public class CommentBeanList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Read separately from list, so it need not equal the list's size.
         */
        private int count;
        private List<Comment> list;
        private float total_score;
        /**
         * Share of the comments with one to five stars, each a fraction in 0..1.
         */
        private float star1;
        private float star2;
        private float star3;
        private float star4;
        private float star5;

        public int getCount() {
            return count;
        }

        public List<Comment> getList() {
            return list;
        }

        public float getTotal_score() {
            return total_score;
        }

        public float getStar1() {
            return star1;
        }

        public float getStar2() {
            return star2;
        }

        public float getStar3() {
            return star3;
        }

        public float getStar4() {
            return star4;
        }

        public float getStar5() {
            return star5;
        }
    }
}
