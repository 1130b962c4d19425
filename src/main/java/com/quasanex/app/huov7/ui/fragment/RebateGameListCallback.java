package com.quasanex.app.huov7.ui.fragment;

import com.quasanex.app.huov7.model.GameBeanList;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Expects the response data to be a GameBeanList. Data of any other type throws ClassCastException
 * in onDataSuccess.
 */
class RebateGameListCallback extends HttpJsonCallBackDialog {

    @Override
    public void onDataSuccess(Object data) {
        GameBeanList gameBeanList = (GameBeanList) data;
        checkList(gameBeanList);
    }

    public void checkList(GameBeanList gameBeanList) {
        if (gameBeanList != null && gameBeanList.getData() != null
                && gameBeanList.getData().getList() != null) {
        }
    }
}
