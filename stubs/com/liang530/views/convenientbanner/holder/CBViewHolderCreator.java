// Stand-in for the liang530 base library (not served): makes a banner page Holder.
package com.liang530.views.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    T createHolder();
}
