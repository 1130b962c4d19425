/*
 * Extends BaseRequestBean with a single gameid string that can only be set here because the class
 * has no getter.
 */
package com.quasanex.app.huov8.model.play;

import com.game.sdk.domain.BaseRequestBean;

public class DrawDoRequest extends BaseRequestBean {

    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
