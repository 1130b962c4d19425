package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.GameBeanList;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

class H5HomeFragment$7 extends HttpJsonCallBackDialog<GameBeanList> {
    H5HomeFragment fragment;

    @Override
    public void onDataSuccess(GameBeanList data) {
        // Keeps the game-list data only when its list is non-null. Every completion path rebuilds
        // the list.
        onGameListLoaded((GameBeanList) data);
    }


    public void onGameListLoaded(GameBeanList gameBeanList) {
        if (gameBeanList != null && gameBeanList.getData() != null
                && gameBeanList.getData().getList() != null) {
            fragment.gameListData = gameBeanList.getData();
        }
        fragment.refreshItems();
    }

    @Override
    public void onJsonSuccess(int code, String msg, String strJson) {
        fragment.refreshItems();
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String strJson) {
        fragment.refreshItems();
    }
}
