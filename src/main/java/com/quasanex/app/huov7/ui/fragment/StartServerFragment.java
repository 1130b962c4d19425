/*
 * Hosts three server-opening list tabs in a view pager with a sliding tab strip, each a
 * StartServerListFragment built with type 1, 2 or 3. The fragment registers with EventBus when its
 * view is set up and unregisters in onDestroyView; while registered, a SwitchFragmentEvent can
 * choose the visible tab.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartServerFragment extends AutoLazyFragment {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_kaifu)
    SViewPager vpKaifu;

    /**
     * Filled in setupViews in the same order as titles; getCount uses titles.length, so the two
     * must stay the same size.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"今日开服", "即将开服", "历史开服"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_kaifu);
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        ivTitleLeft.setVisibility(View.GONE);
        ivTitleDown.setVisibility(View.VISIBLE);
        tvTitleName.setText("开服表");

        fragments.add(StartServerListFragment.newInstance(1));
        fragments.add(StartServerListFragment.newInstance(2));
        fragments.add(StartServerListFragment.newInstance(3));

        vpKaifu.setCanScroll(true);
        // With three pages and a limit of 3, all three tabs are kept alive at once after creation.
        vpKaifu.setOffscreenPageLimit(3);//设置缓存长度
        vpKaifu.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tablayout.setViewPager(vpKaifu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent evt) {

        // Acts only when the event names this fragment's host activity class, and needs at least
        // three positions, the third choosing the tab: positions {0, 2, 1} show tab 1, while {0,
        // 2, 0} or {0, 2, 7} show tab 0.
        if (getActivity().getClass().getName().equals(evt.activityClassName)) {

            if(evt.positions.length <=2){
                return;
            }

            int position1 = evt.positions[2];
            if(position1 ==1) {
                vpKaifu.setCurrentItem(1);
            }else {
                vpKaifu.setCurrentItem(0);
            }
            // Removes the sticky copy from EventBus so a later registration does not receive the
            // same switch again.
            EventBus.getDefault().removeStickyEvent(evt);
        }
    }


    @Override
    public void onDestroyView() {
        // The isRegistered check keeps unregister from running when initView never registered the
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @OnClick(R.id.iv_titleRight)
    public void onClick() {
        DownloadManagerActivity.start(mContext);
    }
}
