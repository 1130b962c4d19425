/*
 * Shows a paged, pull-to-refresh list of sale listings with one status, loaded from one of two
 * backends. newInstance packs the status code and an H5 flag into the arguments, and onCreate
 * reads them back. initView then builds the list and registers this fragment as the refresh
 * helper's listener, and the helper calls getPageData to load pages. getPageData either posts an
 * encoded JSON request for native items or, when the flag is set, sends a form request for H5
 * items. Each reply passes the shared items list and the page's rows to resultLoadData.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.provider.H5DealNewSaleItemViewProvider;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SaleOutPageBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SaleOutFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh) SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Backing list of the adapter, passed to every resultLoadData call together with the rows of a
     * page.
     */
    Items items = new Items();

    /**
     * Status code from the arguments. It is sent as a string to the native API and doubled for the
     * H5 API, so 1 becomes status 2.
     */
    private int type =0;
    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    /**
     * Rebuilt for each native page request.
     */
    private SaleOutPageBean pageBean;
    /**
     * Kept so onDestroyLazy can release the refresh layout it was given.
     */
    private DealNewSaleItemViewProvider itemProvider;
    /**
     * Chooses the backend in getPageData.
     */
    private boolean h5Game;

    /**
     * The keys "TYPE" and "h5game" must match the ones onCreate reads.
     */
    public static SaleOutFragment newInstance(int type, boolean h5Game) {
        Bundle args = new Bundle();
        args.putInt("TYPE",type);
        args.putBoolean("h5game",h5Game);
        SaleOutFragment fragment = new SaleOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout is set before initList, which uses swrefresh and recyclerView.
        setContentView(R.layout.fragment_sale_out);

        initList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: type 0 and the native backend.
        if (getArguments()!=null){
            type = getArguments().getInt("TYPE");
            h5Game = (boolean) getArguments().getBoolean("h5game");
        }
    }
    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        // itemProvider is assigned in initList, so this relies on initView having run.
        itemProvider.releaseRefreshLayout();
    }

    private void initList(){
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        adapter = new MultiTypeAdapter(items);
        // Both row classes are registered, and each provider holds the same refresh helper, so
        // rows from either backend render in one adapter.
        adapter.register(H5ShopListBean.DataBean.ListBean.class,new H5DealNewSaleItemViewProvider(true,type,refreshHelper));
        itemProvider=new DealNewSaleItemViewProvider(true,type,refreshHelper);
        adapter.register(ShopListBean.DataBean.ListBean.class,itemProvider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        // The listener and the adapter are set before refresh, which starts the first load through
        // getPageData.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        if (h5Game){
            loadGoodsList(page);
        }else{
            pageBean = new SaleOutPageBean();
            pageBean.setPage(page);
            // Page size 10 must match the divisor used for totalPage below.
            pageBean.setOffset(10);
            pageBean.setStatus(type+"");
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(pageBean));
            HttpCallbackDecode<ShopListBean.DataBean> callback = new HttpCallbackDecode<ShopListBean.DataBean>(getContext(), httpParamsBuild.getAuthkey()) {

                @Override
                public void onDataSuccess(ShopListBean.DataBean data) {
                    handleData(data);
                }

                @Override
                public void onDataSuccess(ShopListBean.DataBean data, String authkey, String httpUrl) {
                    handleData(data,authkey,httpUrl);
                }

                public void handleData(ShopListBean.DataBean o) {
                }

                public void handleData(ShopListBean.DataBean data,String authkey,String httpUrl){
                    super.onDataSuccess(data,authkey,httpUrl);
                    if (data!=null && data.getList().size()>0){
                        // The page count is count divided by 10, rounded up. For example, 23 rows
                        // give ceil(2.3) = 3 pages.
                        int totalPage = (int) Math.ceil(data.getCount() / 10.0);
                        refreshHelper.resultLoadData(items,data.getList(),totalPage);

                    }else {
                        // An empty or missing page reports page-1 as the total, so the previous
                        // page counts as the last one. On page 1 this gives 0.
                        refreshHelper.resultLoadData(items,new ArrayList(),page-1);
                    }
                }
                @Override
                public void onFailure(String errorCode, String msg) {
                    L.e(TAG,errorCode+" "+msg);
                    // Null rows and a null total are passed as the failure result.
                    refreshHelper.resultLoadData(items,null,null);
                }

            };
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            // Posts the encoded parameters. The callback decodes the reply with the authkey taken
            // from the same builder.
            RxVolley.post(AppApi.getUrl("deal/account/sell_list"),httpParamsBuild.getHttpParams(),callback);
        }

    }

    private void loadGoodsList(final int page){
        // Starts from the common device parameters, then adds paging and filters in the H5 API's
        // codes.
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();

        httpParams.put("page",page);
        httpParams.put("offset",10);
        httpParams.put("is_me_sell",2);
        // The status is type doubled. For example, type 1 sends 2.
        httpParams.put("status",type*2);
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getH5Url("account/goods/list"), new HttpJsonCallBackDialog<H5ShopListBean>() {
            @Override
            public void onDataSuccess(H5ShopListBean data) {
                handleData(data);

            }

            public void handleData(H5ShopListBean o) {
                if (o!=null && o.getData()!=null && o.getData().getList().size()>0){
                    // Same rounding as the native path. For example, count 10 gives exactly 1
                    // page.
                    int totalPage = (int) Math.ceil(o.getData().getCount() / 10.0);
                    refreshHelper.resultLoadData(items,o.getData().getList(),totalPage);

                }else {
                    // As in the native path, an empty page makes page-1 the total.
                    refreshHelper.resultLoadData(items,new ArrayList(),page-1);
                }
            }

            @Override
            public void onJsonSuccess(int statusCode, String type, String message) {
                // This callback reports an empty page with no total.
                refreshHelper.resultLoadData(items,new ArrayList(),null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String type) {
                // A failure passes null rows, just as the native path does.
                refreshHelper.resultLoadData(items,null,null);
            }
        });

    }

}
