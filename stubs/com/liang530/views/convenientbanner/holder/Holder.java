// Stand-in for the liang530 base library (not served): one banner page; createView comes before UpdateUI.
package com.liang530.views.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
