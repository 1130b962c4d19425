/*
 * Loads the user's records page by page from the "user/rate_voucher/list" endpoint and shows them
 * in a swipe-to-refresh list. initRefresh wires a MultiTypeAdapter that renders
 * RedenvelopeBean.ListBean rows into an MVCSwipeRefreshHelper and starts a refresh, and the helper
 * then calls getPageData with the page it wants. Each response goes back to the helper through
 * resultLoadData, together with the shared items list and a page count.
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
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov7.model.RedenvelopeBean;
import com.quasanex.app.huov7.provider.ReceivingRecordsListProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * A paged list of received records with swipe-to-refresh. The refresh helper asks for pages
 * through getPageData.
 */
public class ReceivingRecordsFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * The list the adapter renders; every resultLoadData call receives this same instance.
     */
    private Items items = new Items();
    BaseRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    public static ReceivingRecordsFragment newInstance() {
        ReceivingRecordsFragment fragment = new ReceivingRecordsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_game_list);
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView
                .setItemAnimator(new RecyclerViewNoAnimator());
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(RedenvelopeBean.ListBean.class, new ReceivingRecordsListProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // The listener is set first so this initial refresh reaches getPageData.
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        ChargeRrcordListRequestBean requestBean = new ChargeRrcordListRequestBean();
        requestBean.setPage(page);
        // Ten records per page; handleRecords divides the total by the same 10, so both numbers
        // must change together.
        requestBean.setOffset(10);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<RedenvelopeBean> voidHttpCallbackDecode = new HttpCallbackDecode<RedenvelopeBean>(getActivity(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(RedenvelopeBean data) {
                handleRecords(data);
            }

            public void handleRecords(RedenvelopeBean redenvelopeBean) {
                // A null or empty list reports page - 1 as the page count: an empty page 3 reports
                // 2.
                if (redenvelopeBean == null || redenvelopeBean.getList() == null
                        || redenvelopeBean.getList().size() <= 0) {
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                } else {
                    int count = 10;
                    //获取总页数
                    int maxPage = (int) Math.ceil(redenvelopeBean.getCount() / (count * 1.0d));
                    refreshLayout.resultLoadData(items, redenvelopeBean.getList(), maxPage);
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.e(ReceivingRecordsFragment.this.TAG, t + " " + strMsg);
                // After both strings are logged, a null list and a null page count hand the
                // failure to the refresh helper.
                refreshLayout.resultLoadData(items, null, null);
            }
        };
        voidHttpCallbackDecode.setShowTs(true);
        voidHttpCallbackDecode.setLoadingCancel(false);
        voidHttpCallbackDecode.setShowLoading(false);
        // Posts the serialized request parameters; the callback above receives the decoded
        // RedenvelopeBean.
        RxVolley.post(AppApi.getUrl("user/rate_voucher/list"), httpParamsBuild.getHttpParams(),
                voidHttpCallbackDecode);
    }


    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        EventBus.getDefault().unregister(this);
    }

}
