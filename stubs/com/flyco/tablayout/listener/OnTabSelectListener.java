// Stand-in for FlycoTabLayout (not served): tab taps reported by the tab layouts.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** Another tab was tapped; it is now the current one. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
