/*
 * One account entry with an id, an icon, a game name, a nickname, a float rate, two money amounts
 * as text, a creation time and two int status codes.
 */
package com.quasanex.app.huov7.model;

public class SmallAccount {

    private int id;
    private String icon;
    private String game_name;
    private String nickname;
    private float rate;
    /**
     * sum_money and amount are Strings, so any totals need parsing, while rate is a float that
     * reads 0 when absent.
     */
    private String sum_money;
    private String amount;
    private String create_time;
    /**
     * status and back_status are separate ints, and the class gives their values no meaning of its
     * own.
     */
    private int status;
    private int back_status;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getNickname() {
        return nickname;
    }

    public float getRate() {
        return rate;
    }

    public String getSum_money() {
        return sum_money;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public int getBack_status() {
        return back_status;
    }
}
