/*
 * Shows up to three recommended-game lists as pages of a pager that cannot be swiped and changes
 * only through three tab labels. init inflates the layout and sets the root to 270 dp. setData
 * makes one fragment per non-empty list, hides the tab of each empty list, sets a fresh adapter
 * over the shared fragments list and resizes the root by the number of new games. Tab clicks move
 * the pager and record the value that the more screen receives.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.fragment.MainTjViewPagerFragment;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 推荐游戏分页视图，标签切换不可滑动的viewpager
 */
public class MainTjViewPagerView extends FrameLayout {
    private static final String TAG = MainTjViewPagerView.class.getSimpleName();

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.vp_main)
    SViewPager vpList;

    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;

    /**
     * Pages in the order their fragments were first created: rmd, then vip, then new, skipping any
     * list that was empty then. Each fragment is added once, so repeated setData calls never add
     * duplicates.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MainTjViewPagerFragment newGamesFragment;
    private MainTjViewPagerFragment vipGamesFragment;
    private MainTjViewPagerFragment rmdGamesFragment;
    private int currentTab = 0;
    FragmentManager fragmentManager;

    public MainTjViewPagerView(Context context, FragmentManager fragmentManager, int tabType) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.tabType = tabType;
        init();
    }

    /**
     * Passed to every fragment's newInstance. Only the three-argument constructor sets it and the
     * fragment manager; the other constructors leave it at 0.
     */
    private int tabType;

    public MainTjViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainTjViewPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binding must follow inflation, because setHeight reads the bound llRoot.
     */
    private void init() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.item_main_viewpager, this, true);
        ButterKnife.bind(this);
        //默认高270
        setHeight(llRoot);
    }

    /**
     * Creates full-width params when the view has none, and calls setLayoutParams in both branches
     * so the new height takes effect.
     */
    private void setHeight(View llRoot) {
        int height = BaseAppUtil.dip2px(llRoot.getContext(), 270);
        ViewGroup.LayoutParams params = llRoot.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }

        llRoot.setLayoutParams(params);
    }

    /**
     * 98 dp per item plus 40 dp; for example, 3 items give 3 * 98 + 40 = 334 dp before conversion
     * to pixels.
     */
    private void setHeightByCount(View llRoot, int count) {
        int height = BaseAppUtil.dip2px(llRoot.getContext(), count * 98 + 40);
        ViewGroup.LayoutParams params = llRoot.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }

        llRoot.setLayoutParams(params);
    }

    /**设置当前位置
     * @param position
     */
    public void setCurrentTab(int position) {
        // The tab for the position is disabled and the other two are enabled: 0 disables tvTab3, 1
        // disables tvTab2 and 2 disables tvTab1. Any other value changes nothing.
        if (position == 0) {
            tvTab3.setEnabled(false);
            tvTab2.setEnabled(true);
            tvTab1.setEnabled(true);

        } else if (position == 1) {
            tvTab1.setEnabled(true);
            tvTab2.setEnabled(false);
            tvTab3.setEnabled(true);

        } else if (position == 2) {
            tvTab3.setEnabled(true);
            tvTab2.setEnabled(true);
            tvTab1.setEnabled(false);
        }
    }

    /**
     * data must be non-null. A null or empty list only hides its tab; a fragment made for it
     * earlier stays in the pager. A non-empty list reuses its fragment and refreshes its data.
     */
    public void setData(MainTjViewPagerBean data) {
        if (data.getRmdGames() != null && data.getRmdGames().size() > 0) {
            if (rmdGamesFragment == null) {
                rmdGamesFragment = MainTjViewPagerFragment.newInstance(tabType);
                fragments.add(rmdGamesFragment);
            }
            rmdGamesFragment.setData(data.getRmdGames());
            tvTab3.setVisibility(VISIBLE);
        } else {
            tvTab3.setVisibility(GONE);
        }
        if (data.getVipGames() != null && data.getVipGames().size() > 0) {
            if (vipGamesFragment == null) {
                vipGamesFragment = MainTjViewPagerFragment.newInstance(tabType);
                fragments.add(vipGamesFragment);
            }
            vipGamesFragment.setData(data.getVipGames());
            tvTab2.setVisibility(VISIBLE);
        } else {
            tvTab2.setVisibility(GONE);
        }
        if (data.getNewGames() != null && data.getNewGames().size() > 0) {
            if (newGamesFragment == null) {
                newGamesFragment = MainTjViewPagerFragment.newInstance(tabType);
                fragments.add(newGamesFragment);
            }
            newGamesFragment.setData(data.getNewGames());
            tvTab1.setVisibility(VISIBLE);
        } else {
            tvTab1.setVisibility(GONE);
        }

        // A new adapter is set on each call so that the pager sees fragments added since the last
        // call.
        vpList.setAdapter(new MPagerAdapter(fragmentManager));
        vpList.setCanScroll(false);
        // Keeps every page alive, so 3 fragments give a limit of 3 and switching tabs does not
        // rebuild a page.
        vpList.setOffscreenPageLimit(fragments.size());
        //默认选中推荐游戏
        setCurrentTab(0);
        //按新游数量调整高度
        if (data.getNewGames() != null && data.getNewGames().size() > 0) {
            // With no new games the root keeps its earlier height, which is 270 dp from init or
            // the height from a previous call.
            setHeightByCount(llRoot, data.getNewGames().size());
        }
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_more})
    public void onClick(View view) {
        // currentTab is the value passed to the more screen, not the pager index. tvTab1 gives 2,
        // tvTab2 gives 1 and tvTab3 gives 0. Before any click it is 0, for the tab shown first.
        switch (view.getId()) {
            case R.id.tv_tab_1:
                setCurrentTab(2);
                // The new-games page can sit at 0, 1 or 2, depending on which lists were non-empty
                // when the fragments were made, so it is found by identity.
                vpList.setCurrentItem(fragments.indexOf(newGamesFragment));
                currentTab = 2;
                break;
            case R.id.tv_tab_2:
                setCurrentTab(1);
                vpList.setCurrentItem(fragments.indexOf(vipGamesFragment));
                currentTab = 1;
                break;
            case R.id.tv_tab_3:
                setCurrentTab(0);
                vpList.setCurrentItem(0);
                currentTab = 0;
                break;
            case R.id.tv_more:
                // Passes 0 and null first, then the value recorded by the last tab click.
                CommentFragmentActivity.startWithPosition(getContext(), 0, null, currentTab);
                break;
        }
    }

    /**
     * Serves pages straight from the outer fragments list, so its count follows that list. Titles
     * are empty because the tabs are separate views.
     */
    private class MPagerAdapter extends FragmentStatePagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
