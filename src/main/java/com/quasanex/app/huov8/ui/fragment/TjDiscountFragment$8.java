package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.GameBeanList;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Stores gameListData only when its list is non-null, otherwise keeping the old value. Rebuilds
 * the list on every outcome.
 */
class TjDiscountFragment$8 extends HttpJsonCallBackDialog<GameBeanList> {
    TjDiscountFragment fragment;
    @Override
    public void onDataSuccess(GameBeanList data) {
        storeGameList(data);
    }

    public void storeGameList(GameBeanList data) {
        if (data != null && data.getData() != null &&
                data.getData().getList() != null) {
            fragment.gameListData = data.getData();
        }
        fragment.rebuildItems();
    }

    @Override
    public void onJsonSuccess(int code, String t, String errorMsg) {
        fragment.rebuildItems();
    }

    @Override
    public void onFailure(int t, String strMsg, String errorMsg) {
        fragment.rebuildItems();
    }
}
