/*
 * Shows a paged list of games for one server type, fetched from the "game/list" endpoint 20 at a
 * time. newInstance stores the type in the arguments; initView inflates the layout, then setupList
 * reads the type, joins the swipe layout, adapter and the shared items list under an
 * MVCSwipeRefreshHelper, registers this fragment as its listener and calls refresh. getPageData
 * sends the request for a given page, and every outcome ends in resultLoadData on the same items
 * list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.StartServerGameListProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class StartServerListFragment extends AutoLazyFragment implements
        AdvRefreshListener {
    private Items items = new Items();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;

    /**
     * Stays 1 only when the fragment has no arguments bundle; otherwise it is replaced by the
     * "type" argument.
     */
    private int serverType = 1;


    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    public static StartServerListFragment newInstance(int serverType) {

        StartServerListFragment fragment = new StartServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", serverType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setContentView(R.layout.fragment_game_list);
        setupList();
    }

    private void setupList() {
        Bundle bundle = getArguments();
        // A bundle without a "type" key gives 0 from getInt, not the default of 1.
        if (bundle != null)
            serverType = bundle.getInt("type");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(StartServerGameBean.class, new StartServerGameListProvider());

        refreshHelper.setAdapter(adapter);
        // The listener is set before refresh so that the first page request reaches getPageData.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        httpParams.put("page", page);
        // The page size of 20 must match the 20.0 divisor used below to turn the total count into
        // a page count.
        httpParams.put("offset", 20);
        httpParams.put("server", "2");
        httpParams.put("server_type", serverType);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("game/list"),
                        new HttpJsonCallBackDialog<StartServerGameList>() {
                            @Override
                            public void onDataSuccess(StartServerGameList data) {
                                applyList(data);
                            }

                            @Override
                            public void onJsonSuccess(int code, String message, String res) {
                                // A response with no decoded data, like a failure, reports a null
                                // list and null page count, unlike the empty-result branch below.
                                refreshHelper.resultLoadData(items, null, null);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String res) {
                                refreshHelper.resultLoadData(items, null, null);
                            }

                            public void applyList(StartServerGameList result) {
                                // A null result, data or list counts as empty: an empty list is
                                // reported with page - 1 as the total, so an empty page 3 reports
                                // 2 pages.
                                if (result == null || result.getData() == null
                                        || result.getData().getList() == null) {
                                    refreshHelper.resultLoadData(items, new ArrayList<StartServerGameBean>(), page - 1);
                                    return;
                                }
                                // The total is rounded up to whole pages: a count of 45 gives 45 /
                                // 20.0 = 2.25, so 3 pages; a count of 40 gives exactly 2.
                                int count = (int) Math.ceil(result.getData().getCount() / 20.0);
                                refreshHelper.resultLoadData(items, result.getData().getList(), count);
                            }
                        });

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        EventBus.getDefault().unregister(this);
    }
}
