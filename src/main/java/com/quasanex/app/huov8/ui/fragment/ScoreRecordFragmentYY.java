/*
 * Lists either score records (type 0) or exchange records (any other type) in a paged,
 * pull-to-refresh list. The type comes from the fragment arguments and is read in onCreate.
 * initView builds the list with a provider for each record class and starts the first refresh,
 * after which the refresh helper calls getPageData. getPageData asks for 20 rows per page with
 * type+1 and decodes the reply as the data class that matches. It then hands the rows and the page
 * count to resultLoadData together with the shared items list.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ExchangeRecordBean;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.model.RecordRequestBean;
import com.quasanex.app.huov8.model.ScoreRecordBean;
import com.quasanex.app.huov8.model.ScoreRecordData;
import com.quasanex.app.huov8.provider.ExchangeRecordViewProvider;
import com.quasanex.app.huov8.provider.ScoreRecordViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreRecordFragmentYY extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Drives the pull-to-refresh and paging. It calls getPageData and receives each page's result.
     */
    BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    private int type;  // type为0 积分记录  其他 兑换记录

    /**
     * Stores the type under "TYPE", which onCreate reads back.
     */
    public static ScoreRecordFragmentYY newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        ScoreRecordFragmentYY fragment = new ScoreRecordFragmentYY();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate reads the arguments without a null check, so the fragment must be created
        // through newInstance.
        type = getArguments().getInt("TYPE");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_common);
        initList();
    }

    private void initList() {
        refreshHelper = new MVCSwipeRefreshHelper(swRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        adapter = new MultiTypeAdapter(items);
        // Both record classes are registered, so the adapter can render whichever class the
        // current type loads.
        adapter.register(ScoreRecordBean.class, new ScoreRecordViewProvider());
        adapter.register(ExchangeRecordBean.class, new ExchangeRecordViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int page) {
        RecordRequestBean bean = new RecordRequestBean();
        // Page size 20 matches the divisor in both callbacks.
        bean.setOffset(20);
        bean.setPage(page);
        // The server type is one more than the local one: 0 sends 1 and 1 sends 2.
        bean.setType(type+1);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The branches differ only in the decoded data class. Both post to the same endpoint with
        // the same parameters.
        if (type == 0){
            HttpCallbackDecode callback = new HttpCallbackDecode<ScoreRecordData>(getActivity(), httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ScoreRecordData data) {
                    handleData(data);
                }

                public void handleData(ScoreRecordData data) {
                    if (data!=null && data.getList()!=null && data.getList().size() >0){

                        // The page count is count divided by 20, rounded up. For example, count 41
                        // gives ceil(2.05) = 3 pages.
                        int totalPage = (int) Math.ceil(data.getCount() / 20.0);
                        refreshHelper.resultLoadData(items,data.getList(),totalPage);
                    }else{
                        // A missing or empty list gives no rows and a null total.
                        refreshHelper.resultLoadData(items,new ArrayList(),null);
                    }
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    // A failure is reported like an empty page, with an empty list instead of null
                    // rows.
                    refreshHelper.resultLoadData(items,new ArrayList(),null);
                }
            };
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("discount_account/score_record_list"),httpParamsBuild.getHttpParams(),callback);
        }else{
            HttpCallbackDecode callback = new HttpCallbackDecode<ExchangeRecordData>(getActivity(), httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ExchangeRecordData data) {
                    handleData(data);
                }

                public void handleData(ExchangeRecordData data) {
                    if (data!=null && data.getList()!=null && data.getList().size() >0){
                        // Same rounding as the score branch. For example, count 20 gives exactly 1
                        // page.
                        int totalPage = (int) Math.ceil(data.getCount() / 20.0);
                        refreshHelper.resultLoadData(items,data.getList(),totalPage);
                    }else{
                        refreshHelper.resultLoadData(items,new ArrayList(),null);
                    }
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    // As in the score branch, a failure sends an empty list and no total.
                    refreshHelper.resultLoadData(items,new ArrayList(),null);
                }
            };
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("discount_account/score_record_list"),httpParamsBuild.getHttpParams(),callback);
        }

    }
}
