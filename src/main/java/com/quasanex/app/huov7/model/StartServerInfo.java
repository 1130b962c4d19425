/*
 * One server opening with a name, a start time and a status, all strings; GameBean holds a list of
 * these in serlist.
 */
package com.quasanex.app.huov7.model;

public class StartServerInfo {

    private String sername;
    private String starttime;
    private String status;

    public String getSername() {
        return sername;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStatus() {
        return status;
    }
}
