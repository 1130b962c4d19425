/*
 * Extends BaseModel with one ConsumBean payload exposed through getData.
 */
package com.quasanex.app.huov8.model.play;

import com.quasanex.app.huov7.model.BaseModel;

public class ConsumData extends BaseModel{

    private ConsumBean data;

    public ConsumBean getData() {
        return data;
    }

}
