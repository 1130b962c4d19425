package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.view.View;

import com.quasanex.app.h5.ui.H5GameListActivity;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.hlrefresh.BaseRefreshLayout;

/**
 * Section title row of the home feeds. Adds to TjColumnHeadViewProvider268's types 100-103 the
 * feeds' own: 104 "全部游戏" (the game list under it) and 105 "新游推荐". In the H5 feed (mode 0)
 * both have a "更多" link to the full H5 game list (105: new games only).
 */
public class TjColumnHeadViewProvider extends TjColumnHeadViewProvider268 {
    /** Feed that shows the heads: 0 H5, 1 discount, 2 recommended, 3 GM. */
    private int mode;

    /**
     * @param refreshLayout the feed's list; the heads do not need it
     */
    public TjColumnHeadViewProvider(BaseRefreshLayout refreshLayout, int mode) {
        this.mode = mode;
    }

    @Override
    protected void bindHead(@NonNull ViewHolder holder, @NonNull TjColumnHead head) {
        if (head.getType() == 104) {
            bindOwnHead(holder, "全部游戏", 0);
        } else if (head.getType() == 105) {
            bindOwnHead(holder, "新游推荐", 2);
        } else {
            super.bindHead(holder, head);
        }
    }

    private void bindOwnHead(ViewHolder holder, final String title, final int isNew) {
        holder.tvTypeName.setText(title);
        if (mode == 0) {
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5GameListActivity.start(v.getContext(), title, isNew);
                }
            });
        } else {
            holder.tvMore.setVisibility(View.GONE);
        }
    }
}
