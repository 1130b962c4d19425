/*
 * Holds a download count as text plus a list of GameDown entries, each pairing a type string with
 * a URL. Nothing here picks an entry, so callers choose one by its type.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameDownResult {

    private String downcnt;
    private List<GameDown> list;

    public String getDowncnt() {
        return downcnt;
    }

    public List<GameDown> getList() {
        return list;
    }

    public static class GameDown {

        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
