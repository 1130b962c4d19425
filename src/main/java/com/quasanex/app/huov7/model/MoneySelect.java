/*
 * Pairs a display string with an int amount. There are no setters, so both values stay as the
 * constructor set them.
 */
package com.quasanex.app.huov7.model;

public class MoneySelect {

    private String content;
    private int money;

    public MoneySelect(String content, int money) {
        this.content = content;
        this.money = money;
    }

    public String getContent() {
        return content;
    }

    public int getMoney() {
        return money;
    }
}
