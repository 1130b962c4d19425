/*
 * Shows a four-column grid of game-type tabs fetched from the server, above a pager of three game
 * list pages that a sliding tab strip is bound to. The arguments set by newInstance give the
 * M-member flag and the starting page. initView builds the views, starts the type request, and
 * then moves to the stored page. Sticky EventBus events tie it to other screens: a pending
 * SwitchFragmentEvent picks the page, and in M-member mode a sticky GameTypeSelectEvent is posted.
 * When the fragment stops, that sticky event is removed and the fragment unregisters.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameTypeTabAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.flyco.tablayout.SlidingTabLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRankFragment extends AutoLazyFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tab_classify_recy)
    RecyclerView tabClassifyRecy;
    @BindView(R.id.vp_main_game)
    SViewPager vpMainGame;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, in the same order as the three pages added in setupViews.
     */
    private String[] titles = new String[]{"火爆新游", "付费榜", "首发新游"};
    private VpAdapter pagerAdapter;

    private GameTypeTabAdapter tabAdapter;
    /**
     * Page to show; it is kept even when the views aren't bound yet, so initView can apply it
     * later.
     */
    private int position = 0;
    private boolean isMVip = false;//是否是M会员专区
    /**
     * Backing list shared with tabAdapter; the type request fills it in place, and
     * notifyDataSetChanged then shows the new entries.
     */
    private List<GameClassifyListModel.GameClassify> classifies = new ArrayList<>();

    /**
     * setupViews reads these keys back, with defaults false and 0 when the arguments are missing.
     */
    public static GameRankFragment newInstance(boolean isMVip, int position){
        GameRankFragment gameRankFragment = new GameRankFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMVip", isMVip);
        bundle.putInt("position", position);
        gameRankFragment.setArguments(bundle);
        return gameRankFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_game_rank);
        setupViews();

        // Runs after setupViews, so the pager already has its adapter and position already holds
        // the argument value.
        selectPosition(position);
    }


    private void setupViews() {
        Bundle bundle = getArguments();
        if(null != bundle){
            isMVip = bundle.getBoolean("isMVip", false);
            position = bundle.getInt("position", 0);
        }
        // The response callback refreshes tabClassifyRecy.getAdapter(), which is tabAdapter once
        // it is attached a few lines below.
        requestClassifies();
        tabClassifyRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The selection callback does nothing in this fragment.
        tabAdapter = new GameTypeTabAdapter(classifies, new GameTypeTabAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {

            }
        });
        // In M-member mode, index 1 is the first server type, because index 0 becomes the
        // prepended all-games entry; a sticky event with the literal id "-1" is posted until the
        // types arrive.
        tabAdapter.setSelectedPosition(isMVip ? 1 : 0);
        if(isMVip) {
            EventBus.getDefault().postSticky(new GameTypeSelectEvent("-1"));
        }
        tabClassifyRecy.setAdapter(tabAdapter);

        // Pages are added in the order of titles.
        fragments.add(GameListFragment.newInstance(false,false,0,0,0,0,0,null,false,2));
        fragments.add(GameListFragment.newInstance(false,false, 0,2,0,0,0,null));
        fragments.add(GameListFragment.newInstance(false,false, 0,0,0,0,0,null,true,0));

        pagerAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        // With only three pages, a limit of 3 keeps every page alive.
        vpMainGame.setOffscreenPageLimit(3);
        vpMainGame.setAdapter(pagerAdapter);
        vpMainGame.setCanScroll(true);
        // Bound after the pager has its adapter, since the strip builds its tabs from the pager.
        tablayout.setViewPager(vpMainGame);
        // Applies a sticky page switch that was posted before these views existed.
        SwitchFragmentEvent switchFragmentEvent = EventBus.getDefault().getStickyEvent(SwitchFragmentEvent.class);
        if(null != switchFragmentEvent){
            onSwitchFragmentEvent(switchFragmentEvent);
        }
    }

    private void requestClassifies(){
        HttpParams params = AppApi.getCommonHttpParams("game/gametype");
        NetRequest.request(this)
                .setParams(params)
                .setShowDialog(false)
                .execute(AppApi.getUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {

                    @Override
                    public void onDataSuccess(GameClassifyListModel data) {
                        onSuccess(data);
                    }

                    public void onSuccess(GameClassifyListModel model) {
                        // A null model or a count of zero leaves the tabs unchanged.
                        if(null!=model && model.getData().getCount()>0){
                            List<GameClassifyListModel.GameClassify> tampClassifys = new ArrayList<>();
                            for (GameClassifyListModel.GameClassify classify : model.getData().getList()) {
                                tampClassifys.add(classify);
                            }
                            // The all-games header is added only when the list actually has items.
                            if(tampClassifys.size() > 0) {
                                classifies.add(new GameClassifyListModel.GameClassify("全部游戏"));
                            }
                            classifies.addAll(tampClassifys);
                            // postSticky keeps one event per class, so this replaces the "-1"
                            // event. For example, with types [A, B] the tabs become [all, A, B],
                            // and selected index 1 matches A's id.
                            if (isMVip) {
                                EventBus.getDefault().postSticky(new GameTypeSelectEvent(tampClassifys.get(0).getTypeid()));
                            }
                            tabClassifyRecy.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Once the views are bound, the tab strip and the pager move together, with no page animation.
     */
    public void selectPosition(int position){
        this.position = position;
        if(null != tablayout) {
            tablayout.setCurrentTab(position);
            vpMainGame.setCurrentItem(position, false);
        }
    }

    /**
     * Priority 1 receives the event before default-priority subscribers on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onSwitchFragmentEvent(SwitchFragmentEvent switchFragmentEvent){
        /** 切换榜单界面 */
        if(!getActivity().getClass().getName().equals(switchFragmentEvent.activityClassName)){
            return ;
        }
        // positions[1] is this fragment's page; for example, {0, 2} selects page 2. An array with
        // fewer than two entries is ignored.
        if(switchFragmentEvent.positions.length > 1){
            selectPosition(switchFragmentEvent.positions[1]);
            //没有传入Fragment索引可以移除粘性事件，否则普通页面无法第一次进入该页面
            if(switchFragmentEvent.positions.length == 2) {
                EventBus.getDefault().removeStickyEvent(switchFragmentEvent);
            }
        }
    }

    @Override
    protected void onFragmentStop() {
        // Clears the sticky type selection so later subscribers don't receive it again.
        GameTypeSelectEvent event = EventBus.getDefault().getStickyEvent(GameTypeSelectEvent.class);
        if(event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onFragmentStop();
    }


}
