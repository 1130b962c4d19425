package com.quasanex.app.huov7.model;

import java.util.List;

public class TjAdTop {

    private List<AdImage> bannerList;

    /**
     * Raw parameter: some callers hand in an empty list typed for BannerBean slides.
     */
    public TjAdTop(List bannerList) {
        this.bannerList = bannerList;
    }

    public List<AdImage> getBannerList() {
        return bannerList;
    }
}
