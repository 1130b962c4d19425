// Stand-in for the liang530 base library (not served): an adapter that holds the list data.
package com.liang530.views.refresh.mvc;

public interface IDataAdapter<DATA> {
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
