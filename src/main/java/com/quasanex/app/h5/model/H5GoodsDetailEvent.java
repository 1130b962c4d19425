/*
 * Carries a single int id, fixed when constructed and read back through getId.
 */
package com.quasanex.app.h5.model;

public class H5GoodsDetailEvent {

    private int id;

    public H5GoodsDetailEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
