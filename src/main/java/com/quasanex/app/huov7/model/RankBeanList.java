/*
 * Ranking data: data holds a list of RankBean from the huov8 model package and a Myinfo entry with
 * a portrait, a total and a rank.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov8.model.RankBean;

import java.util.List;

public class RankBeanList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RankBean> list;
        private Myinfo myinfo;

        public List<RankBean> getList() {
            return list;
        }

        public Myinfo getMyinfo() {
            return myinfo;
        }
    }

    public static class Myinfo {

        private String portrait;
        /**
         * The total is text while the rank is an int, so only the rank can be compared without
         * parsing.
         */
        private String integral_total;
        private int rank;

        public String getPortrait() {
            return portrait;
        }

        public String getIntegral_total() {
            return integral_total;
        }

        public int getRank() {
            return rank;
        }
    }
}
