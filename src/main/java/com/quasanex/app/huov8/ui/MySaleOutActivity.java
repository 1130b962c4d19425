/*
 * Hosts three tabs of sale listings, each a SaleOutFragment created from its tab index and the
 * h5game flag. start packs the "pos" and "h5game" extras; setupViews reads them, builds the pager
 * and selects the starting tab.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.SaleOutFragment;

public class MySaleOutActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.sliding_layout)
    TabLayout tabLayout;

    /**
     * The array index is the position passed to SaleOutFragment.newInstance, so reordering titles
     * also changes which fragment each tab shows.
     */
    private String[] tabTitles = {"全部", "正在卖出", "已经卖出"};
    private boolean isH5Game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale_out);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // Defaults to false when the extra is absent, for example when the activity is opened
        // without start.
        isH5Game = getIntent().getBooleanExtra("h5game", false);
        tvTitleName.setText("我卖出的");
        // The limit equals the tab count, so with three tabs every page stays alive while the user
        // switches.
        vp.setOffscreenPageLimit(tabTitles.length);
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is built on each call; FragmentStatePagerAdapter calls this again
                // whenever a page is recreated.
                return SaleOutFragment.newInstance(position, isH5Game);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Tabs take their labels from getPageTitle, so the adapter must be set before this call.
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Defaults to tab 0; the value should lie between 0 and 2.
        vp.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    public static void start(Context context, int pos, boolean h5game) {
        Intent intent1 = new Intent(context, MySaleOutActivity.class);
        intent1.putExtra("pos", pos);
        intent1.putExtra("h5game", h5game);
        context.startActivity(intent1);
    }

    @OnClick(R.id.iv_titleLeft)
    public void titleLeft(){
        finish();
    }

}
