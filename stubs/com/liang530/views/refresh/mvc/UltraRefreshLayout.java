// Stand-in for the liang530 base library (not served): BaseRefreshLayout on ultra-ptr's PtrClassicFrameLayout.
package com.liang530.views.refresh.mvc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/** Pulling the frame down asks the listener for page 1. The frame's content is the RecyclerView. */
public class UltraRefreshLayout extends BaseRefreshLayout {
    private final PtrClassicFrameLayout ptrFrameLayout;

    public UltraRefreshLayout(PtrClassicFrameLayout ptrFrameLayout) {
        this.ptrFrameLayout = ptrFrameLayout;
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (advRefreshListener != null) {
                    advRefreshListener.getPageData(1);
                }
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        View content = ptrFrameLayout.getContentView();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).setAdapter(adapter);
        }
    }
}
