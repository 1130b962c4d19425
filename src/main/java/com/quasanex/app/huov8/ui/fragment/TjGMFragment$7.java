package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.GameBeanList;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Game list callback. Like the banner callbacks, it rebuilds the list on success, error reply and
 * failure alike.
 */
class TjGMFragment$7 extends HttpJsonCallBackDialog<GameBeanList> {
    TjGMFragment fragment;

    public void onGameListParsed(GameBeanList data) {
        // gameListData is replaced only when a list is present.
        if (data != null && data.getData() != null && data.getData().getList() != null) {
            fragment.gameListData = data.getData();
        }
        fragment.refreshItems();
    }

    public void onDataSuccess(GameBeanList data) {
        onGameListParsed(data);
    }

    @Override
    public void onJsonSuccess(int errorCode, String message, String res) {
        fragment.refreshItems();
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String res) {
        fragment.refreshItems();
    }
}
