/*
 * BaseModel wrapper that exposes a RedenvelopeBean payload through getData, which is null until
 * populated.
 */
package com.quasanex.app.huov7.model;

public class RedenvelopeData extends BaseModel {
    private RedenvelopeBean data;

    public RedenvelopeBean getData() {
        return data;
    }
}
