/*
 * Holds a response's code and msg, readable through getters only.
 */
package com.quasanex.app.huov7.model;

public class BaseModel {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
