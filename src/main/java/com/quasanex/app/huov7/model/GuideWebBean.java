/*
 * Wraps one data string, which getData returns as it was stored.
 */
package com.quasanex.app.huov7.model;

public class GuideWebBean {

    private String data;

    public String getData() {
        return data;
    }
}
