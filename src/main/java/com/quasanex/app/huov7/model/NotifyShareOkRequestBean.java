/*
 * Request body that adds one write-only share id string to the BaseRequestBean fields.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class NotifyShareOkRequestBean extends BaseRequestBean {

    private String shareid;

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }
}
