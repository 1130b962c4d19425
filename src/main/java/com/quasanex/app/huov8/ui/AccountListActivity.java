/*
 * Lists trade accounts, either for sale, favourited or bought, depending on the "type" extra
 * passed to start. initViews reads the title, game id and type from the intent. It creates the
 * MVCSwipeRefreshHelper and registers the row provider for that type. It then calls refresh with
 * this activity as the AdvRefreshListener whose getPageData callback loads pages. getPageData asks
 * for 10 rows per page. "normal" goes through NetRequest with plain params and an optional gameid.
 * Every other type sends a JSON bean encoded by HttpParamsBuild to collect_list, or to buy_list
 * for "buy". Every callback hands its list and page total, or nulls, to
 * refreshHelper.resultLoadData together with the shared items list.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.CommPageRequstBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewFavorItemViewProvider;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.MineBuyItemProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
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

public class AccountListActivity extends ImmerseActivity implements AdvRefreshListener{
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter adapter;
    /**
     * Shared with the adapter; the refresh helper fills this list on each page result.
     */
    private Items items = new Items();
    private String gameId = "";
    /**
     * Overwritten in initViews by the extra; if the extra is absent it becomes null, and null
     * matches neither "normal" nor "favor".
     */
    private String type = "normal";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        gameId = getIntent().getStringExtra("gameid");
        type = getIntent().getStringExtra("type");
        // Must exist before the providers are registered, because the favor provider is given this
        // helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with the divider drawable, using 16dp converted to pixels.
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider, SizeUtil.dp2px(this, 16)));
        adapter = new MultiTypeAdapter(items);
        // The provider chosen here has to match the data getPageData fetches for the same type.
        if ("normal".equals(type)) {
            adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        } else if ("favor".equals(type)) {
            adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewFavorItemViewProvider(refreshHelper));
        } else {
            // Any type other than "normal" or "favor", including a null type, shows rows with
            // MineBuyItemProvider.
            adapter.register(ShopListBean.DataBean.ListBean.class, new MineBuyItemProvider());
        }
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Runs last, after the adapter and listener are attached, so the first page has somewhere
        // to go.
        refreshHelper.refresh();
    }

    /**
     * type chooses the list and title is the header text. gameId narrows the "normal" list and is
     * ignored by the other types.
     */
    public static void start(Context context, String type, String title, String gameId) {
        Intent starter = new Intent(context, AccountListActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("title", title);
        starter.putExtra("gameid", gameId);
        context.startActivity(starter);
    }


    /**
     * Both the back arrow and the right-hand title button just close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }


    /**
     * Holds the MVCSwipeRefreshHelper built in initViews, typed by its base class.
     */
    BaseRefreshLayout refreshHelper;
    @Override
    public void getPageData(final int page) {

        if ("normal".equals(type)) {
            HttpParams httpParams= AppApi.getCommonHttpParams("deal/account/list");
            httpParams.put("page",page);
            // The page size of 10 here matches the divisor used to work out totalPage below.
            httpParams.put("offset",10);
            // Empty or null gameId sends no filter, so all accounts are listed.
            if(!TextUtils.isEmpty(gameId)){
                httpParams.put("gameid", gameId);
            }

            NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("deal/account/list"),new HttpJsonCallBackDialog<ShopListBean>() {
                @Override
                public void onDataSuccess(ShopListBean data) {
                    handleResult(data);
                }
                public void handleResult(ShopListBean data) {
                    if(data==null||data.getData()==null||data.getData().getList()==null){
                        // With no usable data the helper gets an empty list and page-1 as the
                        // total, for example 2 when page 3 was requested.
                        refreshHelper.resultLoadData(items, new ArrayList(),
                                page-1);
                    }else {
                        // Rounds up the number of pages. For example, a count of 25 gives 2.5,
                        // which becomes 3 pages.
                        int totalPage = (int) Math.ceil(data.getData().getCount() / 10.0);
                        refreshHelper.resultLoadData(items, data.getData().getList(),
                                totalPage);
                    }
                }

                @Override
                public void onJsonSuccess(int errorCode, String errorMsg, String bodyStr) {
                    // This handler and onFailure both pass null list and total, leaving the
                    // outcome to the helper.
                    refreshHelper.resultLoadData(items,  null, null);
                }

                @Override
                public void onFailure(int errorNo, String strMsg,String json) {
                    refreshHelper.resultLoadData(items, null, null);
                }
            });

        } else {//帐号，收藏
            // Used for "favor" and any other type that isn't "buy".
            String url = "deal/account/collect_list";
            if ("buy".equals(type)) {
                url = "deal/account/buy_list";
            }
            CommPageRequstBean bean = new CommPageRequstBean();
            bean.setPage(page);
            bean.setOffset(10);
            // The page bean is serialized to JSON; the builder's authkey must go to the callback
            // so it can decode the reply.
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
            HttpCallbackDecode<ShopListBean.DataBean> callback = new HttpCallbackDecode<ShopListBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ShopListBean.DataBean data) {
                    handleDataBean(data);
                }
                public void handleDataBean(ShopListBean.DataBean data){

                }

                @Override
                public void onDataSuccess(ShopListBean.DataBean data, String desc, String ext) {
                    handleDecodedResult(data, desc, ext);
                }
                // super here is HttpCallbackDecode's own three-argument onDataSuccess, called
                // before the rows are handed on.
                public void handleDecodedResult(ShopListBean.DataBean data, String desc, String ext){
                    super.onDataSuccess(data, desc, ext);
                    // Unlike the "normal" branch, an empty list is treated like missing data: the
                    // page total passed is page-1.
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        // Same rounding as above: a count of 10 gives 1 page and a count of 11
                        // gives 2.
                        int totalPage = (int) Math.ceil(data.getCount() / 10.0);
                        refreshHelper.resultLoadData(items, data.getList(),
                                totalPage);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(),
                                page-1 );
                    }
                }

                @Override
                public void onFailure(String errorType, String errorMsg) {
                    // Logs the error, then passes nulls to the helper just as the other failure
                    // paths do.
                    L.e(AccountListActivity.this.TAG, errorType + " " + errorMsg);
                    refreshHelper.resultLoadData(items, null, null);
                }
            };
            // A toast may show, the request can't be cancelled from a loading view, and no loading
            // layer appears.
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);//不显示加载层
            RxVolley.post(AppApi.getUrl(url), httpParamsBuild.getHttpParams(), callback);
        }
    }


}
