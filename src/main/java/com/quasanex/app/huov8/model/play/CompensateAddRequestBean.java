/*
 * Extends BaseRequestBean with two string fields, id and stopid, that can only be set here because
 * the class has no getters.
 */
package com.quasanex.app.huov8.model.play;

import com.game.sdk.domain.BaseRequestBean;

public class CompensateAddRequestBean extends BaseRequestBean {

    private String id;
    private String stopid;

    public void setId(String id) {
        this.id = id;
    }

    public void setStopid(String stopid) {
        this.stopid = stopid;
    }
}
