/*
 * Shows score records in four swipeable tabs under one title bar. The pager adapter builds a
 * ScoreRecordFragmentYY for positions 0 and 1, passing it the position. Positions 2 and 3 get a
 * MineCardFragment and a MineEntityFragment. Once setViewPager connects the tab strip, it takes
 * its titles and count from tabTitles through the adapter.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MineCardFragment;
import com.quasanex.app.huov7.ui.fragment.MineEntityFragment;
import com.quasanex.app.huov8.ui.fragment.ScoreRecordFragmentYY;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class ScoreRecordActivityYY extends ImmerseActivity {

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    /**
     * The tab count comes from this array. Index 0 or 1 is also passed to the fragment to choose
     * the record type; the last two tabs list the goods exchanged (cards, physical goods).
     */
    private String tabTitles[] = new String[]{"获取记录", "兑换记录", "卡券", "实物"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_list);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvTitleName.setText("积分记录");
        vp.setCanScroll(true);
        // A limit of 2 keeps the record tabs alive while the goods tabs are shown.
        vp.setOffscreenPageLimit(2);
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // runs only for a page whose fragment does not exist yet.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 2 and 3 are checked first, and any other position becomes a record
                // fragment built with that index.
                if (position == 2) {
                    return new MineCardFragment();
                }
                if (position == 3) {
                    return new MineEntityFragment();
                }
                return ScoreRecordFragmentYY.newInstance(position);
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
        // This must come after setAdapter, since the tab strip reads page titles and count from
        // the pager's adapter.
        tab.setViewPager(vp);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScoreRecordActivityYY.class));
    }


    @OnClick({R.id.iv_titleLeft})
    public void clickLeft() {
        finish();
    }
}
