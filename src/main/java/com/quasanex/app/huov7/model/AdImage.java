/*
 * Holds one image entry: image, name, type, target, url, type_name and target_id. These seven
 * fields have getters only. The two flags h5game and requestBottomMargin also have setters, so
 * they are the only fields code can change after construction.
 */
package com.quasanex.app.huov7.model;

public class AdImage {

    private String image;
    private String name;
    private String type;
    private String target;
    private String url;
    private String type_name;
    private String target_id;
    private boolean h5game;
    private boolean requestBottomMargin;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTarget_id() {
        return target_id;
    }

    public boolean isH5game() {
        return h5game;
    }

    public void setH5game(boolean h5game) {
        this.h5game = h5game;
    }

    public boolean isRequestBottomMargin() {
        return requestBottomMargin;
    }

    public void setRequestBottomMargin(boolean requestBottomMargin) {
        this.requestBottomMargin = requestBottomMargin;
    }
}
