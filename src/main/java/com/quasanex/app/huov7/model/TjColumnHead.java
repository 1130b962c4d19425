/*
 * Carries an int type that is set once at construction and read through getType.
 */
package com.quasanex.app.huov7.model;

public class TjColumnHead {

    private int type;

    public TjColumnHead(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
