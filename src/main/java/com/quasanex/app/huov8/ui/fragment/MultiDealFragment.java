/*
 * Hosts two trade lists, a regular DealFragment and an H5DealFragment, in separate frames and
 * switches between them with two tab buttons. Both children are added once at start. Switching
 * tabs only changes which frame is visible, so neither child is rebuilt. The visible frame also
 * decides the mode that search opens in.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;

public class MultiDealFragment extends AutoLazyFragment {

    @BindView(R.id.frame_deal_fragment)
    FrameLayout frameDealFragment;
    @BindView(R.id.frame_h5_deal_fragment)
    FrameLayout frameH5DealFragment;
    @BindView(R.id.btn_h5_deal_tab)
    Button btnH5DealTab;
    @BindView(R.id.btn_net_game_tab)
    Button btnNetGameTab;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_jiaoyixuzhi)
    ImageView ivJiaoyixuzhi;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_multi_deal);
        setupChildFragments();
    }

    /**
     * Each child is committed in its own transaction into its own frame. Tab changes later only
     * toggle visibility, so each child keeps its state.
     */
    private void setupChildFragments(){
        H5DealFragment h5DealFragment = new H5DealFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.frame_h5_deal_fragment,h5DealFragment).commit();

        DealFragment dealFragment = new DealFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.frame_deal_fragment,dealFragment).commit();

        //默认选中网游交易
        setTabSelected(true);
    }


    @OnClick({R.id.iv_search, R.id.iv_jiaoyixuzhi,R.id.btn_net_game_tab,R.id.btn_h5_deal_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Search opens in "gameAccount" mode, with the H5 flag true only while the H5
                // frame is showing.
                int visibility = frameH5DealFragment.getVisibility();
                SearchGameActivity.startWithH5Game(getContext(), "gameAccount", visibility == View.VISIBLE);
                break;
            case R.id.iv_jiaoyixuzhi:
                // The trade notes page opens in a web view.
                WebViewActivity.start(getContext(), "交易须知", AppApi.getWebUrl("news/buyNotes"));
                break;
            case R.id.btn_net_game_tab:
                setTabSelected(true);
                break;
            case R.id.btn_h5_deal_tab:
                setTabSelected(false);
                break;
        }
    }

    private void setTabSelected(boolean isGameDeal){
        // The button for the current tab is disabled so it cannot be pressed again. For example,
        // true disables the net-game button, enables the H5 button, and shows the regular frame.
        btnNetGameTab.setEnabled(!isGameDeal);
        btnH5DealTab.setEnabled(isGameDeal);

        if(isGameDeal){
            frameDealFragment.setVisibility(View.VISIBLE);
            frameH5DealFragment.setVisibility(View.GONE);
        }else {
            frameDealFragment.setVisibility(View.GONE);
            frameH5DealFragment.setVisibility(View.VISIBLE);
        }
    }

}
