/*
 * Set once by its constructor and afterwards only read through getters. Unlike
 * CommentBeanList.DataBean, it carries pictures and a text alongside the score and star shares.
 */
package com.quasanex.app.huov8.model;

import java.util.ArrayList;

/**
 * Header row of the comment list: the score, the star shares, the game pictures and a text.
 */
public class CommentTop {

    private float total_score;
    private float star1;
    private float star2;
    private float star3;
    private float star4;
    private float star5;
    private ArrayList<String> images;
    private String desc;

    public CommentTop(float total_score, float star1, float star2, float star3, float star4,
                      float star5, ArrayList<String> images, String desc) {
        this.total_score = total_score;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        // The list is stored as passed, not copied, so later changes the caller makes to it show
        // through getImages.
        this.images = images;
        this.desc = desc;
    }

    public float getTotal_score() {
        return total_score;
    }

    public float getStar1() {
        return star1;
    }

    public float getStar2() {
        return star2;
    }

    public float getStar3() {
        return star3;
    }

    public float getStar4() {
        return star4;
    }

    public float getStar5() {
        return star5;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getDesc() {
        return desc;
    }
}
