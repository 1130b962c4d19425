/*
 * Lazy-loading fragment that only inflates the game message layout, after the base class has
 * prepared its view.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

public class GameMsgFragment extends AutoLazyFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_game_msg);

    }
}
