/*
 * Payment result with a pay type, a token, an order id and a float amount.
 */
package com.quasanex.app.huov7.model;

public class PayResultBean {

    private String paytype;
    private String token;
    private String order_id;
    private float real_amount;

    public String getPaytype() {
        return paytype;
    }

    public String getToken() {
        return token;
    }

    /**
     * token and order_id can be replaced after the bean is filled, while paytype has only a
     * getter.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setReal_amount(float real_amount) {
        this.real_amount = real_amount;
    }
}
