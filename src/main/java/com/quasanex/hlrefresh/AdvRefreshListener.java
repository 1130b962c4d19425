package com.quasanex.hlrefresh;

/**
 * Asks the screen for one page of its list. Page 1 is a refresh; higher pages are loads at the
 * end of the list. The screen answers through {@link BaseRefreshLayout#resultLoadData}.
 */
public interface AdvRefreshListener {
    void getPageData(int page);
}
