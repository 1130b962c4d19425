// Stand-in for the liang530 base library (not served): asks the screen for one page of its list.
package com.liang530.views.refresh.mvc;

public interface AdvRefreshListener {
    /** Page 1 is a refresh. */
    void getPageData(int page);
}
