/*
 * Shows one account listing for sale and lets the user favourite it, buy it, or cancel their own
 * sale. Each resume, or each GoodsDetailEvent, reloads the detail from one of two endpoints;
 * bindDetail fills the views and then loads up to ten listings of the same game into the lower
 * list. The buy button changes role with the listing's ownership, status and order state. goodsId
 * and isH5Game choose what is loaded; accountDetail holds the last bound detail for the click
 * handlers, and collected mirrors the favourite state that the next toggle sends. ButterKnife
 * binding in onCreate must come before initView, which creates the adapters that later callbacks
 * refill.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov8.model.CancelSellRequstBean;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.GoodsGamePhotoViewProvider;
import com.quasanex.app.huov8.view.BuyHintDialogUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends ImmerseActivity {
    /**
     * Filled by ButterKnife in onCreate and set back to null by the binding's unbind.
     */
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.tv_more) TextView tvMore;
    @BindView(R.id.btn_buy) Button btnBuy;
    @BindView(R.id.rv_photo) RecyclerView rvPhoto;
    @BindView(R.id.rv_game) RecyclerView rvGame;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_game_name) TextView tvGameName;
    @BindView(R.id.tv_account_id) TextView tvAccouontId;
    @BindView(R.id.tv_game_area) TextView tvGameArea;
    @BindView(R.id.tv_sale_price) TextView tvSalePrice;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    /**
     * This id comes from the core.base R class, not the app's R class like the other views.
     */
    @BindView(core.base.R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.ll_buy) LinearLayout ll_buy;
    @BindView(R.id.tv_left) TextView tv_left;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_status) TextView tv_status;
    @BindView(R.id.tv_titleName) TextView tvTitleName;
    @BindView(R.id.tv_favor) TextView tvFavor;


    /**
     * Each adapter wraps one of the two lists below. Those lists are later cleared and refilled in
     * place, so the adapters must keep these same list instances.
     */
    private MultiTypeAdapter photoAdapter;
    private MultiTypeAdapter gameAdapter;

    List<String> photos = new ArrayList<>();
    Items saleItems = new Items();
    //商品id
    private int goodsId;
    /**
     * Null until the first successful bind. The "more" and game-detail clicks do nothing while it
     * is null.
     */
    private ShopAccountDetailBean.DataBean accountDetail;
    /**
     * Captured from the layout before any change, so a buyer's view can restore it after an
     * earlier bind showed "取消出售".
     */
    private CharSequence buyLabel;

    /**
     * Uses the default locale and time zone. create_time arrives in seconds and is converted to
     * milliseconds where it is formatted.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd HH:mm");
    /**
     * true means favourited. It is set from is_collect on each bind and flipped after each
     * successful toggle.
     */
    private boolean collected=false;
    private boolean isH5Game;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Defaults to 0 when the extra is missing. start() puts only "id", so launches through it
        // always leave isH5Game false.
        goodsId = getIntent().getIntExtra("id",0);
        isH5Game=getIntent().getBooleanExtra("h5game",false);//是否是h5游戏
        // Nothing is loaded here. onResume triggers the first load and repeats it every time the
        // screen returns to the front.
        initView();

    }

    private void initView(){
        tvTitleName.setText("商品详情");
        buyLabel = btnBuy.getText();
        rvPhoto.setLayoutManager(new LinearLayoutManager(this));
        rvGame.setLayoutManager(new LinearLayoutManager(this));
        //设置子view嵌套ScrollView滚动失效问题。
        rvPhoto.setNestedScrollingEnabled(false);
        rvGame.setNestedScrollingEnabled(false);

        // The photo provider is given the same photos list the adapter renders.
        photoAdapter = new MultiTypeAdapter(photos);
        photoAdapter.register(String.class, new GoodsGamePhotoViewProvider(photos));

        gameAdapter = new MultiTypeAdapter(saleItems);
        gameAdapter.register(ShopListBean.DataBean.ListBean.class,
                new DealNewSaleItemViewProvider(false,true));

        rvPhoto.setAdapter(photoAdapter);
        rvGame.setAdapter(gameAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so status, order and favourite changes made on other screens
        // appear when the user comes back.
        loadDetail();
    }

    /**
     * Runs on the main thread so it can touch views. It swaps in another listing's id and reloads
     * in this same activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(GoodsDetailEvent event){
        goodsId  = event.getId();
        loadDetail();
    }

    /**
     * Requests page 1 with 10 items for the given game. A null bean, data or list keeps the
     * previous items, and failure and raw-JSON callbacks do nothing. A valid list replaces
     * saleItems entirely.
     */
    private void loadAccountList(final String gameId){
        HttpParams params = AppApi.getCommonHttpParams("deal/account/list");
        params.put("page", 1);
        params.put("offset", 10);
        params.put("gameid", gameId);

        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("deal/account/list"),
                new HttpJsonCallBackDialog<ShopListBean>() {
                    @Override
                    public void onDataSuccess(ShopListBean data) {
                        showList(data);
                    }

                    public void showList(ShopListBean bean){
                        if(bean == null || bean.getData() == null
                                || bean.getData().getList() == null){
                            return;
                        }
                        saleItems.clear();
                        saleItems.addAll(bean.getData().getList());
                        gameAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onJsonSuccess(int code,String url,String strJson) {
                    }

                    @Override
                    public void onFailure(int errorNo,String url,String strMsg) {

                    }


                });
    }

    /**
     * 关注
     * @param collect true 已收藏
     */
    public void toggleFavor(final boolean collect){
        // collect is the current state, so true sends operation "2" and false sends "1". The icon
        // for the state after the change is chosen first and captured for the callback. Example:
        // collected false sends "1" with icon huosdk_shoucang2, which is the icon bindDetail shows
        // for is_collect 2.
        AccountOperationFavorRequestBean bean = new AccountOperationFavorRequestBean();
        bean.setId(goodsId+"");
        bean.setOperation(collect ? "2" : "1");
        final int  icon=collect?R.mipmap.huosdk_shoucang:R.mipmap.huosdk_shoucang2;
        // The bean is sent as a JSON body, and the callback is built with the auth key from the
        // same HttpParamsBuild.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> favorCallBack = new HttpCallbackDecode<ResultBean>
                (mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                handleData(data);
            }

            // Left empty; the three-argument overload below is the one that acts on the result.
            public void handleData(ResultBean bean){
            }

            @Override
            public void onDataSuccess(ResultBean data,String code,String message) {
                handleResult(data,code,message);
            }

            public void handleResult(ResultBean data,String code,String message){
                // Only code "200" updates the icon and flips collected. Any other code leaves the
                // state unchanged and shows the server message.
                if("200".equals(code)){
                    Drawable drawable= mContext.getResources().getDrawable(icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvFavor.setCompoundDrawables(null, drawable, null, null);
                    collected=!collected?true:false;
                }else{
                    T.show(mContext,"操作失败 "+message);
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.e(TAG, t+" "+strMsg);
                T.show(mContext,"操作失败 "+strMsg);
            }
        };
        // A loading indicator is shown and cannot be cancelled while the request runs.
        favorCallBack.setShowTs(true);
        favorCallBack.setLoadingCancel(false);
        favorCallBack.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("deal/account/operation_collect"),
                httpParamsBuild.getHttpParams(), favorCallBack);
    }

    //加载详情
    private void loadDetail(){
        // H5 listings use the H5 URL with PhoneInfoMap common params and goods_id. Other listings
        // use deal/account/read with id. Both routes end in bindDetail.
        if (isH5Game){
            loadGoodsDetail();
        }else {
            HttpParams params = AppApi.getCommonHttpParams("deal/account/read");
            params.put("id", goodsId);

            NetRequest.request(this).setParams(params).execute(AppApi.getUrl("deal/account/read"),
                    new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                        @Override
                        public void onDataSuccess(ShopAccountDetailBean data) {
                            showDetail(data);
                        }

                        public void showDetail(ShopAccountDetailBean bean) {
                            bindDetail(bean.getData());
                        }

                        @Override
                        public void onFailure(int errorNo, String url, String strMsg) {
                            // bindDetail(null) returns at once, so a failed reload keeps whatever
                            // was shown before.
                            bindDetail(null);
                        }

                    });
        }
    }
    private void loadGoodsDetail() {
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("goods_id", goodsId);

        NetRequest.request(this).setParams(params).execute(AppApi.getH5Url("account/goods/detail"),
                new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                    @Override
                    public void onDataSuccess(ShopAccountDetailBean data) {
                        showDetail(data);
                    }

                    public void showDetail(ShopAccountDetailBean bean) {
                        bindDetail(bean.getData());
                    }

                    @Override
                    public void onFailure(int errorNo, String url, String strMsg) {
                        bindDetail(null);
                    }

                });
    }

    private void bindDetail(ShopAccountDetailBean.DataBean e){
        // A null detail leaves every view as it was.
        if(e == null){
            return;
        }
        // Scrolls back to the top because a GoodsDetailEvent can replace the listing while the
        // page is scrolled down.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        accountDetail = e;
        GlideDisplay.display(ivIcon, e.getIcon());
        tvGameName.setText(e.getGamename());
        tvUserName.setText(e.getGamename()+"其他商品");
        tvAccouontId.setText("小号ID: "+e.getMg_mem_id());
        tvGameArea.setText("区号: "+e.getServername());
        tvSalePrice.setText("¥" + e.getTotal_price());
        tv_left.setText("累计充值"+e.getPay_sum()+"元");
        tvTime.setText(String.format("上架时间：%s",
                timeFormat.format( new Date(e.getCreate_time() * 1000L))));

        //（1-审核中，2-已上架，3-已下架，4-已出售，5-审核失败）
        switch (e.getStatus()){
            case 1:
                tv_status.setText("审核中");
                break;
            case 2:
                tv_status.setText("已上架");
                break;
            case 3:
                tv_status.setText("已下架");
                break;
            case 4:
                tv_status.setText("已出售");
                break;
            case 5:
                tv_status.setText("审核失败");
                break;
        }
        tvTitle.setText(e.getTitle());
        tvDesc.setText(e.getDescription());

        // Cleared and refilled in place so photoAdapter, which holds this list, sees the new
        // images.
        photos.clear();
        photos.addAll(e.getImage());
        photoAdapter.notifyDataSetChanged();
        //非自己商品，购买
        if(e.getIs_self() == 1){
            // is_self 1 is another user's listing: buy button, its original label and the
            // favourite control are shown. Values other than 1 and 2 leave these views unchanged.
            btnBuy.setVisibility(View.VISIBLE);
            ll_buy.setVisibility(View.VISIBLE);
            btnBuy.setText(buyLabel);
            tvFavor.setVisibility(View.VISIBLE);
            tvFavor.setEnabled(true);

        }else if (e.getIs_self() == 2){
            btnBuy.setVisibility(View.GONE);
            ll_buy.setVisibility(View.GONE);

            tvFavor.setVisibility(View.INVISIBLE);
            tvFavor.setEnabled(false);
            // An owner can cancel only while the listing is under review (1) or on sale (2).
            // Otherwise the buy area is hidden.
            if (2 == e.getStatus() || 1 == e.getStatus()){
                //自己商品,取消出售
                ll_buy.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setText("取消出售");
            }else {
                ll_buy.setVisibility(View.GONE);
                btnBuy.setVisibility(View.GONE);
            }
        }
        // is_collect 2 means favourited. The icon and collected are both derived from it, so the
        // next tap sends removal.
        int   icon=e.getIs_collect()==2?R.mipmap.huosdk_shoucang2:R.mipmap.huosdk_shoucang;
        collected= e.getIs_collect()==2?true:false;
        Drawable drawable= mContext.getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFavor.setCompoundDrawables(null, drawable, null, null);

        //已交易
        if(e.getOrder() != null && (e.getOrder().getIs_buy()==2 || e.getOrder().getIs_sell()==2)){
            btnBuy.setVisibility(View.VISIBLE);
            btnBuy.setText("已交易");
            btnBuy.setBackgroundResource(R.drawable.bg_button_unenable);
            btnBuy.setClickable(false);
        }
        // Each successful bind refreshes the list of other listings for the same game.
        loadAccountList(e.getGameid()+"");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_more, R.id.btn_buy, R.id.ll_game_detail,R.id.tv_favor})
    public void actionClick(View v){
        switch (v.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_more:
                if(accountDetail == null) break;
                AccountListActivity.start(mContext,"normal",accountDetail.getGamename(),accountDetail.getGameid()+"");

                break;
            //游戏详情
            case R.id.ll_game_detail:
                if(accountDetail == null) break;
                GameDetailV4Activity137.launch(mContext,accountDetail.getGameid()+"");
                break;
            case R.id.tv_favor:
            // Passes the current state, and toggleFavor requests the opposite.
            toggleFavor(collected);
                break;

            case R.id.btn_buy:
                // The button's role is read from its text. "取消出售" is set only for an owner's
                // listing in status 1 or 2, and that case posts a cancel request for the listing
                // id.
                if("取消出售".equals(btnBuy.getText().toString().trim())){
                    CancelSellRequstBean cancelSellRequstBean = new CancelSellRequstBean();
                    cancelSellRequstBean.setId(accountDetail.getId()+"");
                    HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(cancelSellRequstBean));
                    HttpCallbackDecode<com.quasanex.app.huov8.model.ResultBean> callback = new HttpCallbackDecode<com.quasanex.app.huov8.model.ResultBean>
                            (mContext, httpParamsBuild.getAuthkey()) {
                        @Override
                        public void onDataSuccess(com.quasanex.app.huov8.model.ResultBean data) {
                            handleData(data);
                        }

                        @Override
                        public void onDataSuccess(com.quasanex.app.huov8.model.ResultBean data, String code, String message) {
                            handleResult(data, code, message);
                        }

                        public void handleData(com.quasanex.app.huov8.model.ResultBean data) {
                        }

                        public void handleResult(com.quasanex.app.huov8.model.ResultBean data, String code, String message) {
                            if ("200".equals(code)) {
                                T.show(mContext, "已取消出售");
                                // A successful cancel closes this screen.
                                GoodsDetailActivity.this.finish();
                            } else {
                                T.show(mContext, "操作失败 " + message);
                            }
                        }

                        @Override
                        public void onFailure(String t, String strMsg) {
                            T.show(mContext, "操作失败 " + strMsg);
                        }
                    };
                    callback.setShowTs(true);
                    callback.setLoadingCancel(false);
                    callback.setShowLoading(true);
                    RxVolley.post(AppApi.getUrl("deal/account/cancel"),
                            httpParamsBuild.getHttpParams(), callback);
                    // Returns so the cancel path never falls through to the buy dialog.
                    return;
                }

                // For a buyer, confirming opens the web checkout at account/buy for goodsId.
                // Cancelling the dialog does nothing.
                new BuyHintDialogUtil().showDialog(mContext,new BuyHintDialogUtil.Listener() {
                    @Override
                    public void onConfirm() {
                        ChargeActivityForWap.start(mContext,AppApi.getUrl("account/buy"),"确认订单",goodsId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    /**
     * Puts only the id extra, so screens opened this way always use the non-H5 detail endpoint.
     */
    public static void start(Context context, int goodsId){
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it the bus would keep this activity and
        // deliver events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
