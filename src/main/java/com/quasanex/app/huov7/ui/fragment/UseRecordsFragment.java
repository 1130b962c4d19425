/*
 * Pages through the user's voucher use records, 10 per page, from "user/use_rate_voucher/list".
 * setupList joins the swipe layout, an adapter for RedenvelopeBean.ListBean rows and the shared
 * items list under an MVCSwipeRefreshHelper, sets this fragment as its listener, then calls
 * refresh. getPageData serializes a page/offset bean to JSON. One HttpParamsBuild supplies both
 * the posted params and the auth key given to the decoding callback, and each reply is passed to
 * resultLoadData.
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
import com.quasanex.app.huov7.provider.UseRecordsListProvider;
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

public class UseRecordsFragment extends AutoLazyFragment implements
        AdvRefreshListener {
    private Items items = new Items();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * The bundle is left empty, and nothing in this class reads arguments.
     */
    public static UseRecordsFragment newInstance() {

        UseRecordsFragment fragment = new UseRecordsFragment();
        Bundle bundle = new Bundle();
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
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(RedenvelopeBean.ListBean.class, new UseRecordsListProvider());

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int page) {
        ChargeRrcordListRequestBean bean = new ChargeRrcordListRequestBean();
        bean.setPage(page);
        bean.setOffset(10);
        // The posted params and the auth key handed to the callback both come from this one
        // builder.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean)
        );
        HttpCallbackDecode<RedenvelopeBean> httpCallbackDecode = new HttpCallbackDecode<RedenvelopeBean>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(RedenvelopeBean data) {
                applyRecords(data);
            }

            public void applyRecords(RedenvelopeBean result) {
                // A null result, a null list or zero rows reports an empty list with page - 1 as
                // the total, so an empty first page reports 0 pages.
                if (result == null || result.getList() == null || result.getList().size() <= 0) {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }
                // The divisor 10.0 matches the offset of 10: a count of 25 gives 2.5, rounded up
                // to 3 pages.
                int count = (int) Math.ceil(result.getCount() / 10.0);
                refreshHelper.resultLoadData(items, result.getList(), count);
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.e(UseRecordsFragment.this.TAG, t + " " + strMsg);
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/use_rate_voucher/list"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        EventBus.getDefault().unregister(this);
    }
}
