/*
 * Holds one status string that this class never sets, so it is null by default.
 */
package com.quasanex.app.huov7.model;

public class UserSignResultBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
