// Stand-in for the liang530 base library (not served): banner page click.
package com.liang530.views.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
