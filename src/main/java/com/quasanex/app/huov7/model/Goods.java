/*
 * Read-only goods entry with a name and an image address string.
 */
package com.quasanex.app.huov7.model;

public class Goods {

    private String goodsname;
    private String original_img;

    public String getGoodsname() {
        return goodsname;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
