/*
 * Only sets the together-play layout as its content on creation and adds nothing beyond its
 * ImmerseActivity base.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

public class TogetherPlayActivity extends ImmerseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_together_play);
    }
}
