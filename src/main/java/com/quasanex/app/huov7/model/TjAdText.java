/*
 * Holds a list of AdImage items, keeping and returning the caller's own list rather than a copy.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class TjAdText {

    private List<AdImage> adTextList;

    public TjAdText(List<AdImage> adTextList) {
        this.adTextList = adTextList;
    }

    public List<AdImage> getAdTextList() {
        return adTextList;
    }
}
