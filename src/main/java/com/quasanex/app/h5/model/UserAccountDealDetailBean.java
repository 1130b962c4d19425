/*
 * Holds a response whose data object gives a user's counts, contact and names, plus one game
 * account reusing MyGameBean.DataBean.
 */
package com.quasanex.app.h5.model;

import com.quasanex.app.huov7.model.BaseModel;
import com.quasanex.app.huov8.model.MyGameBean;

public class UserAccountDealDetailBean extends BaseModel {

    /**
     * There is a getter but no setter, so data is only filled by code that writes the field
     * directly, such as reflective JSON mapping.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so each instance belongs to an outer bean.
     */
    public class Data {
        /**
         * 关注
         */
        private String like_cnt;
        /**
         * Counts are strings, so callers must parse them before arithmetic and handle null when a
         * field was absent.
         */
        private String selling_cnt;
        private String sell_cnt;
        private String buy_cnt;
        private String mobile;
        private String nickname;
        private String username;
        /**
         * Typed as MyGameBean.DataBean, so JSON under game_account must match that class's shape.
         */
        private MyGameBean.DataBean game_account;

        public String getLike_cnt() {
            return like_cnt;
        }

        public void setLike_cnt(String like_cnt) {
            this.like_cnt = like_cnt;
        }

        public String getSelling_cnt() {
            return selling_cnt;
        }

        public void setSelling_cnt(String selling_cnt) {
            this.selling_cnt = selling_cnt;
        }

        public String getSell_cnt() {
            return sell_cnt;
        }

        public void setSell_cnt(String sell_cnt) {
            this.sell_cnt = sell_cnt;
        }

        public String getBuy_cnt() {
            return buy_cnt;
        }

        public void setBuy_cnt(String buy_cnt) {
            this.buy_cnt = buy_cnt;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public MyGameBean.DataBean getGame_account() {
            return game_account;
        }

        public void setGame_account(MyGameBean.DataBean game_account) {
            this.game_account = game_account;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
