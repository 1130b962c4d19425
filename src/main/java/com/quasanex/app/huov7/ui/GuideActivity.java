package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * First-run guide named by StartActivity (which never shows it: shouldShowGuide is false). It has
 * no pages of its own: it opens the main screen and closes.
 */
public class GuideActivity extends ImmerseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, GuideActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.launch(mContext, 0);
        finish();
    }
}
