package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov8.model.SpecialListBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

/**
 * Page 1 stores the list and rebuilds the whole feed. Later pages append to the fragment's shared
 * items.
 */
class TjDiscountFragment$9 extends HttpJsonCallBackDialog<SpecialListBean> {
    int page;
    TjDiscountFragment fragment;
    @Override
    public void onDataSuccess(SpecialListBean data) {
        handleSpecialList(data);
    }

    public void handleSpecialList(SpecialListBean data) {
        if ( data != null && data.getData() != null
                && data.getData().getCount() > 0
                && data.getData().getList() != null) {
            if (page == 1) {
                fragment.specialList = data;
                fragment.rebuildItems();
            } else {
                Items addList = new Items();
                addList.addAll(data.getData().getList());
                // The last argument is count / 5 in integer division. For example, a count of 23
                // passes 4.
                fragment.refreshHelper.resultLoadData(fragment.items, addList,
                        data.getData().getCount() / 5);
            }

        } else {
            if (page == 1) {
                fragment.rebuildItems();
            } else {
                // An empty later page passes page - 1. For example, page 3 passes 2.
                fragment.refreshHelper.resultLoadData(fragment.items,
                        new ArrayList(), page - 1);
            }
        }
    }
}
