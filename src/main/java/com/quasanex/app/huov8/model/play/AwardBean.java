/*
 * Describes one award entry with an id, a prize text, a float odds value, an issue number and an
 * image string. Only getters exist, so unassigned fields read as 0, 0f or null.
 */
package com.quasanex.app.huov8.model.play;

public class AwardBean {

    private int id;
    private String prize;
    private float odds;
    private String issue_number;
    private String original_img;

    public int getId() {
        return id;
    }

    public String getPrize() {
        return prize;
    }

    public float getOdds() {
        return odds;
    }

    public String getIssue_number() {
        return issue_number;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
