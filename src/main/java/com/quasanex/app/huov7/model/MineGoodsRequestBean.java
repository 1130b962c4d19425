/*
 * Request body that adds one write-only is_real string to the BaseRequestBean fields.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class MineGoodsRequestBean extends BaseRequestBean {

    private String is_real;

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }
}
