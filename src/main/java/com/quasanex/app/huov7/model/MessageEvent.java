/*
 * Carries two public int counts set by the constructor; both fields stay writable afterwards.
 */
package com.quasanex.app.huov7.model;

public class MessageEvent {

    public int sysNewMsg;
    public int actNewMsg;

    public MessageEvent(int sysNewMsg, int actNewMsg) {
        this.sysNewMsg = sysNewMsg;
        this.actNewMsg = actNewMsg;
    }
}
