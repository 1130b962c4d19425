package com.quasanex.app.huov7.ui.fragment;

import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

/**
 * Expects the response data to be a GameBeanList; the type argument makes the parser decode it
 * as one. The rebate centre's game list: each page goes to the RebateActivity that asked for it.
 */
public class RebateGameListCallback extends HttpJsonCallBackDialog<GameBeanList> {

    private final RebateActivity rebateActivity;
    private final int page;

    public RebateGameListCallback(RebateActivity rebateActivity, int page) {
        this.rebateActivity = rebateActivity;
        this.page = page;
    }

    @Override
    public void onDataSuccess(GameBeanList data) {
        checkList(data);
    }

    public void checkList(GameBeanList gameBeanList) {
        if (gameBeanList != null && gameBeanList.getData() != null
                && gameBeanList.getData().getList() != null) {
            rebateActivity.showGames(page, gameBeanList.getData().getList(), gameBeanList.getData().getCount());
        } else {
            rebateActivity.showGames(page, null, 0);
        }
    }

    @Override
    public void onJsonSuccess(int code, String msg, String t) {
        super.onJsonSuccess(code, msg, t);
        rebateActivity.showLoadFailed();
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String t) {
        super.onFailure(errorNo, strMsg, t);
        rebateActivity.showLoadFailed();
    }
}
