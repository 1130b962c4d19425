/*
 * Network callback that decodes the recommendation response as GameBeanList and writes it straight
 * into a DetailDescFragment's package-private list, layout and RecyclerView. The fragment field
 * must be assigned before a response arrives.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

class RecommendCallback extends HttpJsonCallBackDialog<GameBeanList> {
    DetailDescFragment fragment;

    /**
     * The result is decoded as GameBeanList, the type argument of this callback.
     */
    @Override
    public void onDataSuccess(GameBeanList t) {
        showRecommendList(t);
    }

    /**
     * Missing data hides the section only while likeItems is still empty, as in the fragment's own
     * method.
     */
    public void showRecommendList(GameBeanList gameBeanList) {
        if (gameBeanList == null || gameBeanList.getData() == null
                || gameBeanList.getData().getList() == null) {
            if (fragment.likeItems.size() == 0) {
                fragment.rlLikeGame.setVisibility(View.GONE);
            }
            return;
        }
        fragment.likeItems.clear();
        GameRecBean recBean = new GameRecBean();
        recBean.setGameBeanList(gameBeanList.getData().getList());
        fragment.likeItems.add(recBean);
        fragment.recyclerLike.getAdapter().notifyDataSetChanged();
    }
}
