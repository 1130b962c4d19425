/*
 * Extends BaseModel with a single payload of the top-level CompensateBean from this package, not
 * the nested CompensateData.CompensateBean.
 */
package com.quasanex.app.huov8.model.play;

import com.quasanex.app.huov7.model.BaseModel;

public class BuchangGiftCompensateData extends BaseModel{

    private CompensateBean data;

    public CompensateBean getData() {
        return data;
    }
}
