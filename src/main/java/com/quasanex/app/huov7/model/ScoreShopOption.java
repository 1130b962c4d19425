/*
 * Holds one float myintegral value with a getter and setter. It reads 0 when never set.
 */
package com.quasanex.app.huov7.model;

public class ScoreShopOption {
    private float myintegral;

    public float getMyintegral() {
        return myintegral;
    }

    public void setMyintegral(float myintegral) {
        this.myintegral = myintegral;
    }
}
