/*
 * Models the detail response of one goods as a single nested data object. It holds the game's
 * identity and icon, title, description, asking price, server, small account id, money total,
 * creation time, review status, picture addresses, and two flags for whether the viewer likes and
 * owns the goods. Every field is read through a getter only, and the money values stay strings.
 */
package com.quasanex.app.h5.model;

import java.util.List;

/**
 * Response of account/goods/detail: one H5 goods (small account for sale).
 */
public class H5ShopAccountDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * status: 1 审核中, 2 已上架, 3 已下架, 4 已出售, 5 审核失败. is_mine: 1 someone else's goods,
     * 2 mine. is_like: 2 liked.
     */
    public static class DataBean {

        /**
         * An int here while game_id is a string; H5ShopListBean uses the same int type for
         * goods_id.
         */
        private int goods_id;
        private String game_id;
        private String gamename;
        private String game_icon;
        private String title;
        private String description;
        private String price;
        private String server_name;
        private String mg_mem_id;
        /**
         * Kept as a string like price; no arithmetic is done on it in this class.
         */
        private String sum_money;
        /**
         * Unix seconds.
         */
        private long create_time;
        private int status;
        private List<String> image;
        private int is_like;
        private int is_mine;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public String getSum_money() {
            return sum_money;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getImage() {
            return image;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getIs_mine() {
            return is_mine;
        }
    }
}
