/*
 * Plain holder for a channel number and sub-channel number.
 */
package com.quasanex.app.h5.http;

public class Agent {
    /*渠道号*/
    public String ch;
    /*子渠道号*/
    public String sub_ch;
}
