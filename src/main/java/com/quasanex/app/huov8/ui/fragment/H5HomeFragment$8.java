package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov8.model.SpecialListBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

class H5HomeFragment$8 extends HttpJsonCallBackDialog<SpecialListBean> {
    int page;
    H5HomeFragment fragment;

    @Override
    public void onDataSuccess(SpecialListBean data) {
        onSpecialListLoaded((SpecialListBean) data);
    }

    /**
     * Page 1 stores the data and rebuilds the list. A later page appends its entries and passes
     * count / 5 as the last argument, so a count of 23 gives 4.
     */
    public void onSpecialListLoaded(SpecialListBean specialListBean) {
        if (specialListBean != null && specialListBean.getData() != null && specialListBean.getData().getCount() > 0
                && specialListBean.getData().getList() != null) {
            if(page == 1){
                fragment.specialListData = specialListBean;
                fragment.refreshItems();
            }else {
                Items items = new Items();
                items.addAll(specialListBean.getData().getList());
                fragment.refreshHelper.resultLoadData(fragment.items, items, specialListBean.getData().getCount() / 5);
            }
        } else {
            if(page == 1){
                fragment.refreshItems();
            }else {
                // An empty later page passes page - 1, so for page 2 this is 1.
                fragment.refreshHelper.resultLoadData(fragment.items,new ArrayList(),page - 1);
            }
        }
    }
}
