/*
 * Carries an item id and an int can_apply. The one-argument constructor leaves can_apply at 0, so
 * receivers cannot tell that case apart from an explicit 0.
 */
package com.quasanex.app.huov8.model.play;

public class StopItemEvent {

    private String id;
    private int can_apply;
    public StopItemEvent(String id) {
        this.id = id;
    }

    public StopItemEvent(String id, int can_apply) {
        this.id = id;
        this.can_apply = can_apply;
    }

    public int getCan_apply() {
        return can_apply;
    }

    public String getId() {
        return id;
    }

}
