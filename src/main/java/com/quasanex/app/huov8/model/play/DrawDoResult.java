/*
 * Carries a string named yes and an int named yes_id, both read-only.
 */
package com.quasanex.app.huov8.model.play;

public class DrawDoResult {

    private String yes;
    private int yes_id;

    public String getYes() {
        return yes;
    }

    public int getYes_id() {
        return yes_id;
    }
}
