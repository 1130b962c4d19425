/*
 * Shows the fragment_game_detail_deal layout when AutoLazyFragment calls initView, and adds no
 * data loading or other behavior.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

public class GameDetailDealFragment extends AutoLazyFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_game_detail_deal);
    }
}
