/*
 * Holds what a rebate application adds to the base request fields: the ids of the chosen orders,
 * the server and the role (each by name and by id), a remark and a mobile number. The class has
 * setters only; nothing in it reads the fields back.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

import java.util.List;

/**
 * Request of a rebate application: the chosen charge orders and the role they were made for.
 */
public class GameRebateApplyRequestBean extends BaseRequestBean {

    /**
     * Strings, the same type that getId returns in the order list result's ListBean.
     */
    private List<String> ids;
    private String server;
    private String serverid;
    private String role;
    private String roleid;
    private String remark;
    private String mobile;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
