/*
 * Shows two pages in a ViewPager, TingfuUnGetFragment at index 0 and TingfuGetFragment at index 1,
 * with two tab labels above them. The selected index lives in currentIndex. Both a swipe and a tab
 * tap update it before updateTabStyle restyles the labels, so the tabs follow the pager either
 * way. Title buttons close the screen or open the rules web page.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.ui.fragment.play.TingfuGetFragment;
import com.quasanex.app.huov8.ui.fragment.play.TingfuUnGetFragment;

import java.util.ArrayList;
import java.util.List;

public class TingfuActivity extends ImmerseActivity {

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tv_un_get)
    TextView tvUnGet;
    @BindView(R.id.tv_get)
    TextView tvGet;

    private int currentIndex = 0;

    private List<Fragment> fragments;

    public static void start(Context context){
        Intent intent = new Intent(context,TingfuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tingfu);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        fragments.add(TingfuUnGetFragment.newInstance());
        fragments.add(TingfuGetFragment.newInstance());
        // The adapter serves fragments from the prebuilt list, so pager positions 0 and 1 match
        // the tab indexes that change and updateTabStyle use.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Runs after swipes, and also after setCurrentItem moves to a different page.
                currentIndex = position;
                updateTabStyle();
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    @OnClick(R.id.iv_titleLeft)
    public void back(){
        finish();
    }

    @OnClick(R.id.iv_title_qa)
    public void qa(){
        WebViewActivity.start(mContext,"转游说明", AppApi.getUrl("game/compensate_rule"));
    }
    @OnClick({R.id.tv_un_get, R.id.tv_get})
    public void change(View view) {
        switch (view.getId()){
            case R.id.tv_un_get:
                currentIndex = 0;

                // Calling setCurrentItem with the page already showing fires no onPageSelected, so
                // the explicit updateTabStyle below is still needed; when the page does change,
                // the style is simply applied twice.
                vp.setCurrentItem(0);
                break;
            case R.id.tv_get:
                currentIndex = 1;
                vp.setCurrentItem(1);
                break;
        }
        updateTabStyle();
    }

    private void updateTabStyle(){
        // The selected tab gets 17 sp bold text and the other tab 14 sp normal text; for example,
        // index 1 makes tvGet 17 bold and tvUnGet 14 normal.
        tvUnGet.setTextSize(currentIndex == 0?17:14);
        tvGet.setTextSize(1 == currentIndex?17:14);

        tvUnGet.setTypeface(Typeface.defaultFromStyle(currentIndex == 0?Typeface.BOLD:Typeface.NORMAL));
        tvGet.setTypeface(Typeface.defaultFromStyle(1 == currentIndex?Typeface.BOLD:Typeface.NORMAL));
    }
}
