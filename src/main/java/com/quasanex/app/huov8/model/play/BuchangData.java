/*
 * Extends BaseModel with one DataBean payload, which holds two BuchangGameItem lists, other_games
 * and similar_games. Callers reach the lists through getData(), which returns null when no payload
 * was assigned.
 */
package com.quasanex.app.huov8.model.play;

import com.quasanex.app.huov7.model.BaseModel;

import java.util.List;

public class BuchangData extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it can exist without an enclosing BuchangData instance.
     */
    public static class DataBean {
        private List<BuchangGameItem> other_games;
        private List<BuchangGameItem> similar_games;

        public List<BuchangGameItem> getSimilar_games() {
            return similar_games;
        }

        public List<BuchangGameItem> getOther_games() {
            return other_games;
        }
    }

}
