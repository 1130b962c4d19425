/*
 * Wraps a single GameBean under data; getData returns null when none was filled.
 */
package com.quasanex.app.huov7.model;

public class GameDetail {

    private GameBean data;

    public GameBean getData() {
        return data;
    }
}
