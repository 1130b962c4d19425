package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of sms/send: the mobile number and the sms type.
 */
public class VerifyCodeRequestBean extends BaseRequestBean {

    private String mobile;
    private String smstype;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }
}
