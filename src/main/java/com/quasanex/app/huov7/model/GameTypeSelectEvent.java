/*
 * Carries one public type id string that the constructor sets and that stays writable afterwards.
 */
package com.quasanex.app.huov7.model;

public class GameTypeSelectEvent {

    public String typeid;

    public GameTypeSelectEvent(String typeid) {
        this.typeid = typeid;
    }
}
