/*
 * Home page data: data groups several AdListBean slots, a recommended game list with no count, two
 * counted GameBeanList pages and three plain GameListBean lists. AdListBean and GameListBean only
 * hold a list, so the sections that share one of those types differ only by the field that holds
 * them. Any section not filled stays null, so callers check each getter before using its list.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class HomePage1Data {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AdListBean hometopper;
        private AdListBean texthome;
        /**
         * Uses RemdDataBean, so this section has no count, unlike hotgame and newrmd.
         */
        private GameBeanList.RemdDataBean finegame;
        private GameBeanList.DataBean hotgame;
        private GameBeanList.DataBean newrmd;
        private AdListBean homenewgame;
        private AdListBean homehotgame;
        private AdListBean homenewrmd;
        /**
         * These three use the local GameListBean, which has only a list, rather than
         * GameBeanList.DataBean, which also has a count.
         */
        private GameListBean newgame;
        private GameListBean firstnewgame;
        private GameListBean newhotgame;

        public AdListBean getHometopper() {
            return hometopper;
        }

        public AdListBean getTexthome() {
            return texthome;
        }

        public GameBeanList.RemdDataBean getFinegame() {
            return finegame;
        }

        public GameBeanList.DataBean getHotgame() {
            return hotgame;
        }

        public GameBeanList.DataBean getNewrmd() {
            return newrmd;
        }

        public AdListBean getHomenewgame() {
            return homenewgame;
        }

        public AdListBean getHomehotgame() {
            return homehotgame;
        }

        public AdListBean getHomenewrmd() {
            return homenewrmd;
        }

        public GameListBean getNewgame() {
            return newgame;
        }

        public GameListBean getFirstnewgame() {
            return firstnewgame;
        }

        public GameListBean getNewhotgame() {
            return newhotgame;
        }
    }

    public static class AdListBean {

        private List<AdImage> list;

        public List<AdImage> getList() {
            return list;
        }
    }

    public static class GameListBean {

        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }
    }
}
