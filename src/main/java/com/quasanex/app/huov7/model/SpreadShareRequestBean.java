/*
 * Request body that adds one write-only game id string to the BaseRequestBean fields, the same
 * shape as ShareRequestBean.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class SpreadShareRequestBean extends BaseRequestBean {

    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
