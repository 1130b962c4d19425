/*
 * Loads one filtered game list page by page into a swipe-refresh RecyclerView. newInstance stores
 * the filters in the arguments, and initView reads them back, registers for events and wires an
 * MVCSwipeRefreshHelper to this fragment as its AdvRefreshListener. The helper calls getPageData
 * with a page number, and each reply is handed back through resultLoadData together with the
 * shared items list. A differing type from onGameTypeSelectEvent replaces typeid and starts a
 * refresh. onDestroyLazy unregisters.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page of the game centre: game/list filtered by the values it was made with (each non-zero
 * flag and each non-empty text is sent as that game/list field), 20 per page. The game type picked
 * on the centre (a sticky GameTypeSelectEvent) narrows the list.
 */
public class GameListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Rows shown by the adapter; the helper receives this list with every page result.
     */
    private Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    /**
     * Set only from the arguments and read only for the first page of each load.
     */
    private boolean requestTopSplit;
    /**
     * Each int filter from here on is sent to game/list only when it is non-zero; 0 means no
     * filter.
     */
    private int isBt;
    private int hot;
    private int isNew;
    private int server;
    private int serverType;
    /**
     * Starts from the arguments and is replaced by each GameTypeSelectEvent that carries a
     * different type.
     */
    private String typeid;
    private boolean newGame;
    private int sortType;

    public static GameListFragment newInstance(boolean requestTopSplit, boolean showRank, int isBt, int hot,
                                               int isNew, int server, int serverType, String typeid) {
        // Passes newGame false and sortType 0, so neither adds a field to the request.
        return newInstance(requestTopSplit, showRank, isBt, hot, isNew, server, serverType, typeid, false, 0);
    }

    /**
     * @param requestTopSplit a divider row above the first game
     * @param showRank        the list is a ranking (its rows are the plain game rows)
     * @param newGame         only newly released native games (is_new 2, classify 1)
     * @param sortType        sent as sort_type when not 0
     */
    public static GameListFragment newInstance(boolean requestTopSplit, boolean showRank, int isBt, int hot,
                                               int isNew, int server, int serverType, String typeid,
                                               boolean newGame, int sortType) {
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initView reads; a key renamed on one side reads back as
        // false, 0 or null on the other.
        bundle.putBoolean("requestTopSplit", requestTopSplit);
        bundle.putBoolean("showRank", showRank);
        bundle.putInt("is_bt", isBt);
        bundle.putInt("hot", hot);
        bundle.putInt("is_new", isNew);
        bundle.putInt("server", server);
        bundle.putInt("server_type", serverType);
        bundle.putString("typeid", typeid);
        bundle.putBoolean("newGame", newGame);
        bundle.putInt("sort_type", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_game_list);
        Bundle bundle = getArguments();
        // Without arguments, every filter keeps its default of 0, false or null, and the list is
        // unfiltered.
        if (bundle != null) {
            requestTopSplit = bundle.getBoolean("requestTopSplit");
            isBt = bundle.getInt("is_bt");
            hot = bundle.getInt("hot");
            isNew = bundle.getInt("is_new");
            server = bundle.getInt("server");
            serverType = bundle.getInt("server_type");
            typeid = bundle.getString("typeid");
            newGame = bundle.getBoolean("newGame");
            sortType = bundle.getInt("sort_type");
        }
        // A sticky type event posted before this page existed is delivered at once and only sets
        // the type; the first load (onLoadData) uses it.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // SplitLine rows come from the global pool.
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        adapter.register(GameBean.class, new MainGameItemViewProvider(1));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
    }

    @Override
    protected void onLoadData() {
        // Starts a load through the helper, which asks getPageData for its pages.
        refreshHelper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGameTypeSelectEvent(GameTypeSelectEvent event) {
        // TextUtils.equals treats two nulls as equal, so a redelivered type, or null on an
        // unfiltered page, does not reload.
        if (TextUtils.equals(typeid, event.typeid)) {
            return;
        }
        typeid = event.typeid;
        // Null only when the sticky event arrives inside register, before the helper is created;
        // then no load starts here.
        if (refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("page", page);
        // Page size 20, the same divisor used for the page count below.
        params.put("offset", 20);
        putFlag(params, "is_bt", isBt);
        putFlag(params, "hot", hot);
        // newGame overrides isNew with 2 and adds classify 1. Otherwise classify 0 is dropped by
        // putFlag, and isNew is sent only if it is non-zero.
        putFlag(params, "is_new", newGame ? 2 : isNew);
        putFlag(params, "classify", newGame ? 1 : 0);
        putFlag(params, "server", server);
        putFlag(params, "server_type", serverType);
        putFlag(params, "sort_type", sortType);
        // A null or empty typeid sends no type filter.
        if (!TextUtils.isEmpty(typeid)) {
            params.put("typeid", typeid);
        }
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        // A reply without a list ends the load with an empty page and page - 1 as
                        // the count; for example, an empty page 3 reports 2.
                        if (data == null || data.getData() == null || data.getData().getList() == null) {
                            refreshHelper.resultLoadData(items, new ArrayList<GameBean>(), page - 1);
                            return;
                        }
                        Items pageItems = new Items();
                        // Only on page 1, so later pages appended to items add no second divider.
                        if (page == 1 && requestTopSplit) {
                            pageItems.add(new SplitLine());
                        }
                        pageItems.addAll(data.getData().getList());
                        // Page count from the server total: 45 games give ceil(45 / 20.0) =
                        // ceil(2.25) = 3. Dividing by 20.0 keeps the fraction that integer
                        // division would drop.
                        refreshHelper.resultLoadData(items, pageItems, (int) Math.ceil(data.getData().getCount() / 20.0));
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String t) {
                        super.onJsonSuccess(code, msg, t);
                        // After the base handling, this path also closes the helper's load, with
                        // no page and no count.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        super.onFailure(errorNo, strMsg, t);
                        // A failed request closes the load the same way.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    private void putFlag(HttpParams params, String key, int value) {
        // Zero stands for unset, so a filter can never ask for 0: hot 0 is left out, and hot 1 is
        // sent as hot=1.
        if (value != 0) {
            params.put(key, value);
        }
    }

    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        // Pairs with the register in initView, so no event reaches this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
