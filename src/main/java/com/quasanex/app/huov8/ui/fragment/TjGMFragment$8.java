package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov8.model.SpecialListBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

/**
 * Special list callback. Page 1 is stored and the whole list is rebuilt, while later pages append.
 */
class TjGMFragment$8 extends HttpJsonCallBackDialog<SpecialListBean> {
    int page;
    TjGMFragment fragment;

    public void onSpecialListParsed(SpecialListBean data) {
        if (data != null && data.getData() != null && data.getData().getCount() > 0 && data.getData().getList() != null) {
            if (page == 1) {
                fragment.specialList = data;
                fragment.refreshItems();
                return;
            }
            Items items = new Items();
            items.addAll(data.getData().getList());
            // The third argument is count/5 by integer division. For example, a count of 23 gives
            // 4.
            fragment.refreshLayout.resultLoadData(fragment.items, items, Integer.valueOf(data.getData().getCount() / 5));
        } else if (page == 1) {
            fragment.refreshItems();
        } else {
            // An empty later page is reported with page-1, the last page that had items.
            fragment.refreshLayout.resultLoadData(fragment.items, new ArrayList(), Integer.valueOf(page - 1));
        }
    }

    public void onDataSuccess(SpecialListBean data) {
        onSpecialListParsed(data);
    }
}
