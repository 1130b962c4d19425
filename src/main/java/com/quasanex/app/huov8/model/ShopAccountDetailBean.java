/*
 * Decoded goods detail: a text code plus data. DataBean holds the goods fields, the status flags
 * and a nested OrderBean. No setters exist, so all values come from decoding and are only read
 * through getters.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Response of deal/account/read: one goods (small account for sale).
 */
public class ShopAccountDetailBean {

    /**
     * "200" on success.
     */
    private String code;
    private DataBean data;

    /**
     * A String, so a success check compares text against "200" rather than a number.
     */
    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * status: 1 审核中, 2 已上架, 3 已下架, 4 已出售, 5 审核失败. is_self: 1 someone else's goods,
     * 2 mine. is_collect: 2 collected.
     */
    public static class DataBean {

        private int id;
        /**
         * gameid is text, while id is an int.
         */
        private String gameid;
        private String gamename;
        private String icon;
        private String mg_mem_id;
        private String mem_id;
        private String nickname;
        private String servername;
        /**
         * Parsed with Float.parseFloat when the goods is edited.
         */
        private String total_price;
        /**
         * Kept as text like total_price, so any arithmetic needs parsing first.
         */
        private String pay_sum;
        /**
         * Unix seconds.
         */
        private long create_time;
        private int status;
        private String title;
        private String description;
        /**
         * Stays null if the decoder sets no images.
         */
        private List<String> image;
        private int is_self;
        private int is_collect;
        /**
         * Null unless the decoder fills it, so check getOrder before reading its flags.
         */
        private OrderBean order;

        public int getId() {
            return id;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public String getMem_id() {
            return mem_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getServername() {
            return servername;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPay_sum() {
            return pay_sum;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getImage() {
            return image;
        }

        public int getIs_self() {
            return is_self;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * 2 = bought / sold.
         */
        public static class OrderBean {

            private int is_buy;
            private int is_sell;

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_sell() {
                return is_sell;
            }
        }
    }
}
