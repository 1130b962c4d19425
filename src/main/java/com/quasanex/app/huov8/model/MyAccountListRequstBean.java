package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of my small accounts in one game.
 */
public class MyAccountListRequstBean extends BaseRequestBean {

    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
