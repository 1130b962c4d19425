/*
 * Builds a page with a horizontal row of stopped games and two 2-column grids of BuchangGameItem
 * entries. On init it registers with EventBus, sets up the three adapters and requests
 * game/stop_game_list. A non-empty reply fills the row and loads game/compensate_game_list for the
 * first game. Tapping a row item reloads both grids for that game through onItemClick. A
 * BuchangGameItem event opens StopGameDetailActivity. Requests run one after another: compensation
 * lists are only requested once a stop-game reply or a tap supplies a game id.
 */
package com.quasanex.app.huov8.ui.fragment.play;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov8.model.play.BuchangData;
import com.quasanex.app.huov8.model.play.BuchangGameItem;
import com.quasanex.app.huov8.provider.play.PlayTingfuItemGameViewProvider;
import com.quasanex.app.huov8.provider.play.StopGameViewProvider;
import com.quasanex.app.huov8.ui.StopGameDetailActivity;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TingfuUnGetFragment extends AutoLazyFragment implements
        StopGameViewProvider.IClickItemListener {
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(R.id.rv_game01)
    RecyclerView rvGame01;
    @BindView(R.id.rv_game02)
    RecyclerView rvGame02;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.ll_no_game)
    LinearLayout llNoGame;
    @BindView(R.id.tv_faq)
    TextView tvFaq;

    public static TingfuUnGetFragment newInstance(){
        Bundle args = new Bundle();

        TingfuUnGetFragment fragment = new TingfuUnGetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Items gameItems = new Items();
    private Items similarItems = new Items();
    private Items otherItems = new Items();
    private MultiTypeAdapter gameAdapter;
    private MultiTypeAdapter similarAdapter;
    private MultiTypeAdapter otherAdapter;
    /**
     * Holds the id of the stopped game last passed to loadCompensateGames. It is set before that
     * request returns, so stopGameEvent uses the latest requested id even while its reply is
     * pending.
     */
    private String gameId;
    /**
     * Static, so one value is shared by every instance and outlives any single fragment. initViews
     * resets it to 0 each time the view is built.
     */
    public static int selectedIndex = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_tingfu_un_get);
        // Once registered, stopGameEvent receives every BuchangGameItem posted on the default bus
        // while this fragment is alive.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        selectedIndex = 0;
        tvFaq.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        gameAdapter = new MultiTypeAdapter(gameItems);
        // The provider gets this fragment as its IClickItemListener, so taps on the row come back
        // to onItemClick.
        gameAdapter.register(GameBean.class, new StopGameViewProvider(this));

        similarAdapter = new MultiTypeAdapter(similarItems);
        // The two grids use separate provider instances of the same class, one per adapter.
        similarAdapter.register(BuchangGameItem.class, new PlayTingfuItemGameViewProvider());

        otherAdapter = new MultiTypeAdapter(otherItems);
        otherAdapter.register(BuchangGameItem.class, new PlayTingfuItemGameViewProvider());

        rvGame.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvGame.setAdapter(gameAdapter);

        rvGame01.setLayoutManager(new GridLayoutManager(context, 2));
        rvGame01.setAdapter(similarAdapter);
        // With nested scrolling off, the grids inside svRoot do not scroll on their own, and the
        // outer ScrollView moves the whole page.
        rvGame01.setNestedScrollingEnabled(false);
        rvGame01.setFocusableInTouchMode(false);
        rvGame01.requestFocus();

        rvGame02.setLayoutManager(new GridLayoutManager(context, 2));
        rvGame02.setAdapter(otherAdapter);
        rvGame02.setNestedScrollingEnabled(false);
        rvGame02.setFocusableInTouchMode(false);
        rvGame02.requestFocus();
        // Runs last because its callbacks write into the adapters and lists created above.
        loadStopGameList();
    }

    private void loadStopGameList() {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/stop_game_list");

        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("game/stop_game_list"),
                        new HttpJsonCallBackDialog<GameBeanList>() {
                            @Override
                            public void onDataSuccess(GameBeanList o) {
                                handleGameList(o);
                            }

                            @Override
                            public void onJsonSuccess(int code, String msg, String str) {
                            }
                            @Override
                            public void onFailure(int errorNo, String msg, String str) {
                                // A failed request is shown the same way as an empty list: the
                                // content is hidden and the no-game view is shown.
                                svRoot.setVisibility(View.GONE);
                                llNoGame.setVisibility(View.VISIBLE);
                            }
                            public void handleGameList(GameBeanList data) {
                                // A null at any level or an empty list counts as having no stopped
                                // games.
                                if (data != null && data.getData() != null && data.getData().getList() != null &&
                                        data.getData().getList().size() > 0) {
                                    svRoot.setVisibility(View.VISIBLE);
                                    llNoGame.setVisibility(View.GONE);
                                    // Clearing before addAll replaces the row on reload instead of
                                    // appending to it; the first game in the reply then drives the
                                    // grids.
                                    gameItems.clear();
                                    gameItems.addAll(data.getData().getList());
                                    gameAdapter.notifyDataSetChanged();
                                    // 默认加载第一个停服游戏的补偿游戏
                                    loadCompensateGames(data.getData().getList().get(0).getGameid());
                                } else {
                                    svRoot.setVisibility(View.GONE);
                                    llNoGame.setVisibility(View.VISIBLE);
                                }
                            }
                        });
    }

    @OnClick(R.id.tv_faq)
    public void faq() {
    }

    /**
     * 查询停服游戏对应的补偿游戏
     */
    private void loadCompensateGames(String gameId) {
        // Stored before the request so a tap that starts a new load switches the id used by
        // stopGameEvent at once.
        this.gameId = gameId;
        HttpParams httpParams = AppApi.getCommonHttpParams("game/compensate_game_list");
        httpParams.put("gameid", gameId);
        httpParams.put("offset", 100);

        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("game/compensate_game_list"),
                        new HttpJsonCallBackDialog<BuchangData>() {
                            @Override
                            public void onDataSuccess(BuchangData o) {
                                handleBuchangData(o);
                            }

                            @Override
                            public void onJsonSuccess(int code, String msg, String str) {
                            }
                            @Override
                            public void onFailure(int errorNo, String msg, String str) {
                                // Only the two grids are hidden; the stopped-game row stays
                                // visible, and the old items stay in the hidden adapters.
                                rvGame01.setVisibility(View.GONE);
                                rvGame02.setVisibility(View.GONE);
                            }
                            public void handleBuchangData(BuchangData data) {
                                // A reply with no data, or with data but no inner data object,
                                // changes nothing: both grids keep the previous game's items and
                                // visibility.
                                if (data != null && data.getData() != null) {
                                    // Each grid is decided on its own: a null list hides only that
                                    // grid, while an empty non-null list still shows it with no
                                    // items.
                                    if(data.getData().getSimilar_games() != null) {
                                        rvGame01.setVisibility(View.VISIBLE);
                                        similarItems.clear();
                                        similarItems.addAll(data.getData().getSimilar_games());
                                        similarAdapter.notifyDataSetChanged();
                                    } else {
                                        rvGame01.setVisibility(View.GONE);
                                    }

                                    if(data.getData().getOther_games() != null) {
                                        rvGame02.setVisibility(View.VISIBLE);
                                        otherItems.clear();
                                        otherItems.addAll(data.getData().getOther_games());
                                        otherAdapter.notifyDataSetChanged();
                                    } else {
                                        rvGame02.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must stay paired with the EventBus call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void stopGameEvent(BuchangGameItem gameItem){
        // The item's game id is turned into a String by concatenation and sent along with gameId,
        // the stopped game last requested.
        StopGameDetailActivity.start(context, gameItem.getGameid()+"", gameId);
    }

    @Override
    public void onItemClick(String gameid) {
        loadCompensateGames(gameid);
        // All rows of the stopped-game list are rebound after the tap, following the new
        // compensation request.
        gameAdapter.notifyDataSetChanged();
    }
}
