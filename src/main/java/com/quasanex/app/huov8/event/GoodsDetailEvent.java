package com.quasanex.app.huov8.event;

/**
 * Asks an open goods detail screen of the app side to show another goods. Kept apart from
 * H5GoodsDetailEvent so that H5 detail screens do not receive app-side goods ids.
 */
public class GoodsDetailEvent {

    private int id;

    public GoodsDetailEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
