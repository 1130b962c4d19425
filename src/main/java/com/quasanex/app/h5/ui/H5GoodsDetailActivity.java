/*
 * Shows one goods listing picked by the id extra. loadDetail fetches it from account/goods/detail,
 * and bindDetail fills the header, price, status, photos, buy bar and favourite icon, then calls
 * loadGames to put other listings of the same game into a second list. goodsId is shared by every
 * request; an H5GoodsDetailEvent posted on the EventBus replaces it and reloads in place, so the
 * activity registers in onCreate and unregisters in onDestroy. The buy button opens a confirm
 * dialog leading to H5AccountConfirmOrderActivity or, when it reads the cancel-sale label, calls
 * cancelSale. toggleLike changes the favourite state on the server and mirrors it in the icon.
 */
package com.quasanex.app.h5.ui;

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
import com.quasanex.app.h5.model.H5GoodsDetailEvent;
import com.quasanex.app.h5.model.H5ShopAccountDetailBean;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.provider.H5DealNewSaleItemViewProvider;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov8.provider.GoodsGamePhotoViewProvider;
import com.quasanex.app.huov8.view.BuyHintDialogUtil;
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

public class H5GoodsDetailActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(core.base.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_account_id)
    TextView tvAccouontId;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_game_area)
    TextView tvGameArea;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_favor)
    TextView tvFavor;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    /**
     * Taken from the id extra (0 when missing) and replaced by updateDetail; every request below
     * reads the current value.
     */
    private int goodsId;
    private MultiTypeAdapter photoAdapter;
    private MultiTypeAdapter gameAdapter;
    /**
     * Set by bindDetail on each successful load and null until then, which is why the click
     * handlers check it first.
     */
    private H5ShopAccountDetailBean.DataBean accountDetail;
    private boolean isH5Game;
    /**
     * Layout label captured before bindDetail can overwrite it, so a later bind of a buyable
     * listing can restore it.
     */
    private CharSequence buyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        goodsId=getIntent().getIntExtra("id",0);
        isH5Game=getIntent().getBooleanExtra("h5game", false);

        initView();
    }

    private void initView() {
        tvTitleName.setText("商品详情");
        buyText=btnBuy.getText();
        rvPhoto.setLayoutManager(new LinearLayoutManager(this));
        rvGame.setLayoutManager(new LinearLayoutManager(this));

        rvPhoto.setNestedScrollingEnabled(false);
        rvGame.setNestedScrollingEnabled(false);
        // Field initializers for photoUrls and gameItems run at construction, so both lists exist
        // here even though they are declared further down; the adapters wrap them directly, and
        // later clear/addAll plus notifyDataSetChanged refreshes them.
        photoAdapter=new MultiTypeAdapter(photoUrls);
        photoAdapter.register(String.class,new GoodsGamePhotoViewProvider(photoUrls));
        gameAdapter= new MultiTypeAdapter(gameItems);
        gameAdapter.register(H5ShopListBean.DataBean.ListBean.class,new H5DealNewSaleItemViewProvider(false,true));
        rvPhoto.setAdapter(photoAdapter);
        rvGame.setAdapter(gameAdapter);

        tvEnter.setText("开始");
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a detail has loaded, because the game id comes from it.
                if (accountDetail!=null){
                    GameDetailV4Activity137.launchWithH5Flag(H5GoodsDetailActivity.this,""+accountDetail.getGame_id(),true);
                }
            }
        });
        loadDetail();
    }

    /**
     * Delivered on the main thread because the reload that follows updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(H5GoodsDetailEvent event) {
        goodsId = event.getId();
        loadDetail();
    }

    List<String> photoUrls=new ArrayList<>();
    Items gameItems=new Items();

    private void loadGames(String game_id) {
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("game_id",game_id);
        // Asks only for listings with status 2, the status bindDetail labels as listed.
        params.put("status", 2);
        NetRequest.request(this).setParams(params).setShowErrorToast(false).setShowDialog(false).execute(AppApi.getUrl("account/goods/list"), new HttpJsonCallBackDialog<H5ShopListBean>() {
            @Override
            public void onDataSuccess(H5ShopListBean data) {
                handleGames(data);

            }

            private void handleGames(H5ShopListBean beanList) {
                // Cleared before the null checks, so an empty or malformed response leaves the
                // list empty rather than showing the previous game's listings.
                gameItems.clear();
                if (beanList != null && beanList.getData() != null
                        && beanList.getData().getList() != null) {

                    if (beanList.getData().getList().size() > 0) {
                        gameItems.addAll(beanList.getData().getList());
                    }
                }

                gameAdapter.notifyDataSetChanged();
            }
        });
    }


    private boolean isLiked=false;
    public void toggleLike(final boolean is_cancel){
        // Called with the current isLiked: true sends is_like 1 and shows the plain icon, false
        // sends 2 and shows the second icon, the same pairing bindDetail uses where is_like 2
        // means liked.
        final int icon=is_cancel?R.mipmap.huosdk_shoucang:R.mipmap.huosdk_shoucang2;
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("goods_id",goodsId);
        params.put("is_like",is_cancel?"1":"2");
        NetRequest.request(this).setParams(params).setShowErrorToast(false).setShowDialog(true).execute(AppApi.getUrl("user/goods/like"), new HttpJsonCallBackDialog<H5ShopListBean>() {
            @Override
            public void onDataSuccess(H5ShopListBean data) {
                handleLike(data);

            }

            private void handleLike(H5ShopListBean beanList) {
                if (beanList!=null){
                    Drawable drawable = mContext.getResources().getDrawable(icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvFavor.setCompoundDrawables(null, drawable, null, null);
                    // Flips local state only after the server reply, keeping it in step with the
                    // icon just set.
                    isLiked=!isLiked?true:false;
                }
            }
        });
    }

    private void loadDetail(){
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("goods_id",goodsId);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("account/goods/detail"), new HttpJsonCallBackDialog<H5ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(H5ShopAccountDetailBean data) {
                handleDetail(data);

            }

            @Override
            public void onFailure(int errCode, String msg, String strJson) {
                // bindDetail returns at once on null, so a failed load leaves whatever was last
                // shown.
                bindDetail(null);
            }

            private void handleDetail(H5ShopAccountDetailBean listBean) {
                bindDetail(listBean.getData());

            }
            });
    }

    private H5ShopAccountDetailBean.DataBean lastDetail;
    private void bindDetail(H5ShopAccountDetailBean.DataBean detailBean) {
        if (detailBean == null) {
            return;
        }
        // lastDetail and accountDetail always receive the same bean here; the confirm-order path
        // reads lastDetail, the other click paths read accountDetail.
        lastDetail=detailBean;
        // Scrolls back to the top so a reload triggered by an event does not leave the view
        // mid-page.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        accountDetail=detailBean;
        GlideDisplay.display(ivIcon,detailBean.getGame_icon());

        tvGameName.setText(detailBean.getGamename());
        tvUserName.setText(detailBean.getGamename()+"其他商品");
        tvAccouontId.setText("小号ID: "+detailBean.getMg_mem_id());
        tvGameArea.setText("区号: "+detailBean.getServer_name());
        tvSalePrice.setText("¥"+detailBean.getPrice());
        tv_left.setText("累计充值"+detailBean.getSum_money()+"元");
        tvTime.setText(String.format("上架时间：%s",
                dateFormat.format(new Date(detailBean.getCreate_time() * 1000L))));

        // Codes 1 to 5 map to the under-review, listed, delisted, sold and review-failed labels;
        // any other code keeps the previous label.
        switch (detailBean.getStatus()){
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
        tvTitle.setText(detailBean.getTitle());
        tvDesc.setText(detailBean.getDescription());
        photoUrls.clear();
        photoUrls.addAll(detailBean.getImage());
        photoAdapter.notifyDataSetChanged();
        // Re-enabled on every bind because an earlier bind of a non-listed item may have disabled
        // it.
        btnBuy.setEnabled(true);
        // is_mine 1 shows the buy button with its original label plus the favourite control; for
        // any status other than 2 the button instead shows the status label and is disabled, e.g.
        // status 4 gives a disabled button reading the sold label.
        if (detailBean.getIs_mine() == 1) {
            btnBuy.setVisibility(View.VISIBLE);
            ll_buy.setVisibility(View.VISIBLE);
            btnBuy.setText(buyText);
            tvFavor.setVisibility(View.VISIBLE);
            tvFavor.setEnabled(true);
            if (2 != detailBean.getStatus()) {
                ll_buy.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setText(tv_status.getText().toString());
                btnBuy.setEnabled(false);
            }

        } else if (detailBean.getIs_mine() == 2) {

            // is_mine 2 hides the favourite control and shows only a cancel-sale button while
            // status is 1 or 2; any other is_mine value leaves visibility as the previous bind set
            // it.
            btnBuy.setVisibility(View.GONE);
            ll_buy.setVisibility(View.GONE);
            tvFavor.setVisibility(View.INVISIBLE);
            tvFavor.setEnabled(false);

            if (2 == detailBean.getStatus() || 1 == detailBean.getStatus()) {
                ll_buy.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setText("取消出售");
            } else {
                ll_buy.setVisibility(View.GONE);
                btnBuy.setVisibility(View.GONE);
            }

        }

        // is_like 2 means liked: it picks the second icon and sets isLiked, which toggleLike later
        // sends back.
        int favor=detailBean.getIs_like()==2?R.mipmap.huosdk_shoucang2:R.mipmap.huosdk_shoucang;
        isLiked=detailBean.getIs_like()==2?true:false;
        Drawable drawable = mContext.getResources().getDrawable(favor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFavor.setCompoundDrawables(null, drawable, null, null);
        // Other listings are reloaded after each bind, because the game id can change along with
        // goodsId.
        loadGames(detailBean.getGame_id()+"");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_more, R.id.ll_game_detail,R.id.tv_favor,R.id.btn_buy})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_more:
                if (accountDetail!=null){
                    H5AccountListActivity.start(mContext,"normal",accountDetail.getGamename(),accountDetail.getGame_id()+"");
                }
                break;

            case R.id.ll_game_detail:
                if (accountDetail!=null){
                    GameDetailV4Activity137.launchWithH5Flag(mContext, accountDetail.getGame_id()+"",true);
                }
                break;
            case R.id.tv_favor:
                // Passes the current state, so a liked item is unliked and an unliked one is
                // liked.
                toggleLike(isLiked);
                break;
            case R.id.btn_buy:
                // The button text decides the action; it reads the cancel-sale label only after
                // bindDetail set it in the is_mine 2 branch.
                if ("取消出售".equals(btnBuy.getText().toString().trim())) {
                    cancelSale();
                } else {
                    BuyHintDialogUtil buyHintDialogUtil = new BuyHintDialogUtil();
                    buyHintDialogUtil.showDialog(mContext, new BuyHintDialogUtil.Listener() {
                        @Override
                        public void onConfirm() {
                            // Reads lastDetail at confirm time, so the order uses the listing
                            // bound most recently.
                            if (lastDetail!=null) {
                                H5AccountConfirmOrderActivity.start(mContext, lastDetail);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
        }
    }

    public void cancelSale() {
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("goods_id", goodsId);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("account/goods/cancel"), new HttpJsonCallBackDialog<H5ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(H5ShopAccountDetailBean data) {
                handleCancel(data);
            }

            private void handleCancel(H5ShopAccountDetailBean data) {
                // Shows a cancelled toast and closes the screen instead of refreshing it in place.
                T.show(mContext,"已取消出售");
                finish();
            }
        });

    }


    /**
     * Month/day hour:minute in the device's default time zone and locale, used only for the
     * listing time.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");

    /**
     * Builds the Intent that onCreate reads: id becomes goodsId and h5game is stored in isH5Game.
     */
    public static void start(Context context, int id, boolean h5game) {
        Intent intent = new Intent(context, H5GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("h5game", h5game);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops calling updateDetail on a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
