/*
 * Adds an int arrow show type to StartServerInfo; it reads 0 when unset.
 */
package com.quasanex.app.huov7.model;

public class StartServerInfo1 extends StartServerInfo {

    private int arrowShowType;

    public int getArrowShowType() {
        return arrowShowType;
    }
}
