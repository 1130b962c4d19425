package com.quasanex.hlrefresh;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Paging helper for a list screen. refresh() asks the listener for page 1; reaching the end of
 * the list asks for the next page while more pages remain. The screen hands every answer back
 * through resultLoadData.
 */
public abstract class BaseRefreshLayout {
    protected RecyclerView.Adapter adapter;
    protected AdvRefreshListener advRefreshListener;
    /** The last page that was loaded; 0 before the first load. */
    protected int currentPage = 0;
    /** The page asked for and not yet answered. */
    protected int requestPage = 1;
    protected boolean loading;
    protected boolean hasMore = true;
    protected boolean loadMoreEnabled = true;

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        bindAdapter(adapter);
    }

    public void setAdvRefreshListener(AdvRefreshListener advRefreshListener) {
        this.advRefreshListener = advRefreshListener;
    }

    public void refresh() {
        showRefreshing(true);
        requestPage(1);
    }

    /** Asks for the page after the last loaded one, unless a load runs or no page is left. */
    protected void loadMore() {
        if (loading || !hasMore || !loadMoreEnabled || currentPage < 1) {
            return;
        }
        requestPage(currentPage + 1);
    }

    private void requestPage(int page) {
        requestPage = page;
        loading = true;
        if (advRefreshListener != null) {
            advRefreshListener.getPageData(page);
        }
    }

    /**
     * Answer to the last page request. newData null means the load failed: the list and the page
     * stay as they were. Otherwise page 1 replaces target's content and later pages append to it;
     * no further page is asked for once the page reaches maxPage, or when maxPage is null.
     */
    @SuppressWarnings("unchecked")
    public void resultLoadData(List target, List newData, Integer maxPage) {
        loading = false;
        showRefreshing(false);
        if (newData == null) {
            return;
        }
        if (requestPage <= 1) {
            target.clear();
        }
        target.addAll(newData);
        currentPage = requestPage;
        hasMore = maxPage != null && currentPage < maxPage;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
    }

    protected abstract void bindAdapter(RecyclerView.Adapter adapter);

    protected abstract void showRefreshing(boolean refreshing);
}
