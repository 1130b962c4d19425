package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of my servers and roles in one game.
 */
public class UserGameRebateServiceRequestBean extends BaseRequestBean {

    private String game_id;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
