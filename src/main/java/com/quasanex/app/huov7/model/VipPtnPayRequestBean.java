/*
 * Adds a write-only int id and payway string to BaseRequestBean; nothing here reads them back.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class VipPtnPayRequestBean extends BaseRequestBean {

    private int id;
    private String payway;

    public void setId(int id) {
        this.id = id;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }
}
