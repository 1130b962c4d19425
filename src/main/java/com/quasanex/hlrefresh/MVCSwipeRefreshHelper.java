/*
 * Ties the paging logic of BaseRefreshLayout to a SwipeRefreshLayout. The constructor finds the
 * first RecyclerView inside the layout, sends pull-to-refresh to refresh(), and calls loadMore()
 * whenever the list is at its bottom after scrolling down or stopping. loadMore itself decides
 * whether a page is really asked for, so repeated calls while a load runs do nothing. bindAdapter
 * attaches the adapter to the found list, and showRefreshing drives the spinner.
 */
package com.quasanex.hlrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseRefreshLayout on a SwipeRefreshLayout whose content is a RecyclerView: pulling down
 * refreshes, scrolling to the bottom loads the next page.
 */
public class MVCSwipeRefreshHelper extends BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = findRecyclerView(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // dy > 0 means the list moved down; canScrollVertically(1) false means the
                    // last row is fully shown.
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        loadMore();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    // Also catches the list coming to rest at the bottom; if onScrolled already
                    // started a load, the loading flag makes this call return at once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    /**
     * A depth-first search in child order that returns the first RecyclerView found, or null; with
     * null, no scroll listener is added and bindAdapter does nothing.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void bindAdapter(RecyclerView.Adapter adapter) {
        // Setting is skipped when the adapter is already attached to the list.
        if (recyclerView != null && recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void showRefreshing(final boolean refreshing) {
        // Posted to the layout's queue, so the spinner changes on the main thread after the
        // current call returns, whichever thread called showRefreshing.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
