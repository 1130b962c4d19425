/*
 * Read-only ranking row holding portrait, nickname and total score as text, set only by decoding.
 */
package com.quasanex.app.huov8.model;

/**
 * One entry of the score ranking.
 */
public class RankBean {

    private String portrait;
    private String nickname;
    private String integral_total;

    public String getPortrait() {
        return portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntegral_total() {
        return integral_total;
    }
}
