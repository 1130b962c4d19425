/*
 * Hosts a tab strip over a pager of child fragments, and builds the pager only after the user
 * detail request finishes. Both success and failure call setupPager, so the pages appear after
 * that response. A promotion status of 2 adds a fifth page and shows its tab; otherwise four pages
 * exist. Tab clicks and page swipes both update currentTab and restyle the strip; tv_tab_4 maps to
 * page 3 and tv_tab_3 to page 4.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov8.ui.fragment.H5HomeFragment;
import com.quasanex.app.huov8.ui.fragment.TjDiscountFragment;
import com.quasanex.app.huov8.ui.fragment.TjSelectedFragment;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainTjFragmentQidian extends AutoLazyFragment implements ViewPager.OnPageChangeListener{

    @BindView(R.id.tv_tab_line0)
    TextView tvTabLine0;
    @BindView(R.id.tv_tab_0)
    TextView tvTab0;
    @BindView(R.id.tv_tab_line1)
    TextView tvTabLine1;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_line2)
    TextView tvTabLine2;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_line4)
    TextView tvTabLine4;
    @BindView(R.id.tv_tab_4)
    TextView tvTab4;
    @BindView(R.id.tv_tab_line3)
    TextView tvTabLine3;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.space_line_3)
    Space spaceLine3;
    @BindView(R.id.space_tv_3)
    Space spaceTv3;
    @BindView(R.id.svp)
    SViewPager svp;
    /**
     * Both flags are set from the user detail response before setupPager runs; promotionEnabled
     * decides whether page 4 exists.
     */
    boolean promotionEnabled = false;
    boolean marginEnabled = false;
    private List<Fragment> fragments;

    public static MainTjFragmentQidian newInstance() {
        Bundle args = new Bundle();
        MainTjFragmentQidian fragment = new MainTjFragmentQidian();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_qidian);
        // The pager stays empty until the user detail request completes.
        loadUserStatus();
    }

    /**
     * Unlike a logged-in check elsewhere, this always posts. A failed request falls back to both
     * flags false.
     */
    private void loadUserStatus(){
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callBack = new HttpNoLoginCallbackDecode<UserInfoResultBean>(
                getActivity(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                applyUserStatus(data);
            }

            public void applyUserStatus(UserInfoResultBean userInfoBean){
                // A status value of 2 enables the flag; any other value disables it.
                promotionEnabled = (userInfoBean.getPromotion_status() == 2);
                marginEnabled = (userInfoBean.getMargin_status() == 2);
                setupPager();
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure both flags are false, so the pager gets exactly four pages and tab 3
                // is hidden.
                promotionEnabled = false;
                marginEnabled = false;
                setupPager();
            }
        };
        callBack.setShowTs(false);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/detail"),
                build.getHttpParams(), callBack);
    }



    /**
     * Selected page index, 0 to 4, in the same order as the fragment list.
     */
    private int currentTab = 0;

    private void setupPager(){
        // Page order is MainTjFragment (0), H5HomeFragment (1), TjSelectedFragment (2),
        // TjDiscountFragment (3) and, with promotion, SpreadFragment (4).
        fragments = new ArrayList<>();
        fragments.clear();
        //推荐
        fragments.add(new MainTjFragment());
        fragments.add(new H5HomeFragment());
        //精选
        fragments.add(new TjSelectedFragment());
        //折扣
        fragments.add(new TjDiscountFragment());
        if(promotionEnabled) {
            // The underline starts INVISIBLE, not GONE, so it keeps its space and updateTabStyles
            // can show it when page 4 is selected.
            tvTabLine3.setVisibility(View.INVISIBLE);
            tvTab3.setVisibility(View.VISIBLE);
            spaceTv3.setVisibility(View.VISIBLE);
            spaceLine3.setVisibility(View.VISIBLE);
            fragments.add(SpreadFragment.newInstance(marginEnabled));
        }else {
            // GONE on every tab-3 view removes the tab and its spacers from the strip entirely.
            tvTabLine3.setVisibility(View.GONE);
            tvTab3.setVisibility(View.GONE);
            spaceTv3.setVisibility(View.GONE);
            spaceLine3.setVisibility(View.GONE);
        }

        svp.setCanScroll(true);
        // The limit equals the page count, so the pager keeps all 4 or 5 pages alive once created.
        svp.setOffscreenPageLimit(fragments.size());
        svp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager receives the instances made above; it does not create new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        svp.addOnPageChangeListener(this);
        svp.setCurrentItem(0);
    }

    /**
     * The selected tab gets 15 sp text and a visible underline; the others get 13 and an invisible
     * line. tvTab4 pairs with index 3 and tvTab3 with index 4.
     */
    private void updateTabStyles() {
        tvTab0.setTextSize(currentTab == 0 ? 15 :13);
        tvTab1.setTextSize(1 == currentTab ? 15 : 13);
        tvTab2.setTextSize(2 == currentTab ? 15 : 13);
        tvTab4.setTextSize(3 == currentTab ? 15 : 13);
        tvTab3.setTextSize(4 == currentTab ? 15 : 13);

        tvTabLine0.setVisibility(currentTab == 0 ? View.VISIBLE : View.INVISIBLE);
        tvTabLine1.setVisibility(1 == currentTab ? View.VISIBLE : View.INVISIBLE);
        tvTabLine2.setVisibility(2 == currentTab ? View.VISIBLE : View.INVISIBLE);
        tvTabLine4.setVisibility(3 == currentTab ? View.VISIBLE : View.INVISIBLE);
        // Without promotion the line stays GONE so the hidden tab takes no space.
        if(promotionEnabled){
            tvTabLine3.setVisibility(4 == currentTab ? View.VISIBLE : View.INVISIBLE);
        }else {
            tvTabLine3.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_tab_0, R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_4, R.id.tv_tab_3})
    public void clickAction(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_0:
                currentTab = 0;
                break;
            case R.id.tv_tab_1:
                currentTab = 1;
                break;
            case R.id.tv_tab_2:
                currentTab = 2;
                break;
            case R.id.tv_tab_4:
                currentTab = 3;
                break;
            case R.id.tv_tab_3:
                currentTab = 4;
                break;
        }
        updateTabStyles();
        svp.setCurrentItem(currentTab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps swipes in sync with the tab strip, so it matches the page whether the change came
        // from a swipe or a click.
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
