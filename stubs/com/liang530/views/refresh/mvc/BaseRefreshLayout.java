// Stand-in for the liang530 base library (not served): list refresh helper (adapter and page listener).
package com.liang530.views.refresh.mvc;

import android.support.v7.widget.RecyclerView;

public abstract class BaseRefreshLayout {
    protected AdvRefreshListener advRefreshListener;

    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public void setAdvRefreshListener(AdvRefreshListener advRefreshListener) {
        this.advRefreshListener = advRefreshListener;
    }
}
