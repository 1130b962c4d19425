/*
 * Holds a string array; getQq returns the array itself, so writing to it changes the bean.
 */
package com.quasanex.app.huov7.model;

public class HelpInfoBean {

    private String[] qq;

    public String[] getQq() {
        return qq;
    }
}
