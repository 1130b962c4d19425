/*
 * Shows the compensation page for a stopped game. On creation it reads the game id and stop id
 * from the launching intent, then sends two independent requests: one fills the discount row and a
 * list of compensation items, the other fills the header with the icon, name, size, download
 * count, banner image and tags. The compensation response is kept, because the contact-support
 * action later reads its contact fields. Item actions arrive as events on the default EventBus,
 * which the activity joins in onCreate and leaves in onDestroy.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov8.model.play.CompensateAddRequestBean;
import com.quasanex.app.huov8.model.play.ConsumBean;
import com.quasanex.app.huov8.model.play.ConsumData;
import com.quasanex.app.huov8.model.play.ConsumItemBean;
import com.quasanex.app.huov8.model.play.StopItemEvent;
import com.quasanex.app.huov8.provider.play.CompenstateStopViewProvider;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StopGameDetailActivity extends ImmerseActivity {
    @BindView(R.id.recy)
    RecyclerView recyclerView;


    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_first_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameTagView)
    RebateGameTagView gameTagView;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;

    /**
     * The adapter has one registered item type, ConsumItemBean; showCompensate clears and refills
     * the shared items list behind it.
     */
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    private String gameId;
    private String stopId;

    /**
     * Last compensation data received; null until the compensate_detail request succeeds.
     */
    private ConsumBean consumBean;

    /**
     * Both ids travel as the intent extras gameId and stopId, which initView reads back.
     */
    public static void start(Context context,String gameId,String stopId){
        Intent intent = new Intent(context,StopGameDetailActivity.class);
        intent.putExtra("gameId",gameId);
        intent.putExtra("stopId",stopId);
        context.startActivity(intent);
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_stop_game_detail);
            ButterKnife.bind(this);
            // Registered before any item view exists that could post an event, and unregistered
            // only in onDestroy.
            EventBus.getDefault().register(this);
            initView();


            // initView must run first because it sets gameId and stopId, which both requests send.
            // The two responses may arrive in either order, and each one updates only its own
            // views.
            loadCompensateDetail();
            loadGameDetail();
        }


    private void initView(){
        gameId = getIntent().getStringExtra("gameId");
        stopId = getIntent().getStringExtra("stopId");
        adapter = new MultiTypeAdapter(items);
        adapter.register(ConsumItemBean.class,new CompenstateStopViewProvider(getSupportFragmentManager()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 补偿详情
     */
    private void loadCompensateDetail(){
        // Posts gameid and stopid with the dialog turned off; a null body or null data is ignored,
        // and failures leave the page unchanged.
        HttpParams params = AppApi.getHttpParams("game/compensate_detail");
        params.put("gameid",gameId);
        params.put("stopid",stopId);
        NetRequest.request(this)
                .setParams(params)
                .setShowDialog(false)
                .execute(AppApi.getUrl("game/compensate_detail"),new HttpJsonCallBackDialog<ConsumData>() {
                    @Override
                    public void onDataSuccess(ConsumData data) {
                        handleCompensateData(data);
                    }

                    @Override
                    public void onJsonSuccess(int status, String msg, String strJson) {

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strJson) {

                    }

                    public void handleCompensateData(ConsumData result) {
                        if(result == null || result.getData() == null){
                            return;
                        }
                        showCompensate(result.getData());
                    }
                });
    }
    private void showCompensate(ConsumBean data) {
        consumBean = data;
        // The discount is scaled by ten. A value of 1 gives 10 and a value of 0 gives 0, and both
        // hide the row; any other value, such as 0.5, shows its product, 5.
        float discount = data.getDiscount()*10;
        if(10 == discount||0 == discount){
            llDiscount.setVisibility(View.GONE);
        }else{
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(""+data.getDiscount()*10);
        }
        // An empty or missing list returns before clearing, so the list keeps what it already
        // held; consumBean and the discount row have already been updated at this point.
        if(data.getConsum_list() == null || data.getConsum_list().size() <=0){
            return;
        }
        items.clear();
        items.addAll(data.getConsum_list());
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取游戏详情
     */
    private void loadGameDetail() {
        // Unlike the compensation request, this one does not turn the dialog off. Concatenating a
        // null gameId sends the text null.
        HttpParams params = AppApi.getHttpParams("game/detail");
        params.put("gameid",""+gameId);
        NetRequest.request(StopGameDetailActivity.this)
                .setParams(params)
                .execute(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {
            @Override
            public void onDataSuccess(GameDetail data) {
                handleGameDetail(data);
            }

            @Override
            public void onJsonSuccess(int status, String msg, String strJson) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strJson) {

            }

            public void handleGameDetail(GameDetail result) {
                if(result == null || result.getData() == null){
                    return;
                }
                showGameInfo(result.getData());
            }
        });
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_share, R.id.iv_downManager, R.id.tv_confirm})
    public void clickAction(View view) {
        // Each of the four bound ids maps to one action. Confirm opens the full detail page for
        // gameId, and share opens MakeMoneyActivity, which receives no game data.
        switch (view.getId()) {
            case R.id.iv_titleLeft://返回

                finish();
                break;
            case R.id.tv_confirm://游戏详情

                GameDetailV4Activity137.launch(mContext, gameId);
                break;
            case R.id.iv_share://分享

                MakeMoneyActivity.start(this);
                break;
            case R.id.iv_downManager://下载管理

                DownloadManagerActivity.start(mContext);
                break;
        }
    }

    /**
     * 领取补偿
     */
    @Subscribe
    public void stopItemClick(StopItemEvent stopItemEvent){
        // Runs for each StopItemEvent posted on the default bus while this activity is registered.
        // It passes the event's id and can_apply flag, together with this page's stopId, to the
        // claim screen.
        BuchangGiftActivity.start(mContext,stopItemEvent.getId(),stopId,stopItemEvent.getCan_apply());
    }

    /**
     * 联系客服
     */
    @Subscribe
    public void contactService(ConsumItemBean consumItemBean){
        // Runs for each ConsumItemBean posted on the bus. The request body is the JSON of a bean
        // holding the item id and stopId. HttpParamsBuild turns that JSON into post params and an
        // auth key, and the callback is given the key from that same builder.
        CompensateAddRequestBean requestBean = new CompensateAddRequestBean();
        requestBean.setId(consumItemBean.getId()+"");
        requestBean.setStopid(stopId);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean.DataBean> callback = new HttpCallbackDecode<ResultBean.DataBean>(
                this,httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ResultBean.DataBean data)
            {
                handleResult(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(mContext,msg);
            }

            // Status 1 opens support through ShareUtil using the QQ fields of the stored
            // consumBean. Any other status shows the server's message, and a null body shows a
            // fixed failure text.
            public void handleResult(ResultBean.DataBean dataBean){
                if(dataBean!=null){
                    if(1==dataBean.getStatus()){
                        //联系客服
                        ShareUtil.contactQq(mContext,consumBean.getQq_type(),consumBean.getQq(),consumBean.getAnd_key());
                    }else{
                        T.show(mContext,dataBean.getMsg());
                    }
                }else{
                    T.show(mContext,"领取失败");
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/compensate/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * 展示游戏基本信息
     * @param gameBean
     */
    private void showGameInfo(GameBean gameBean){
        // The icon falls back to icon_load. Only the first image becomes the header background,
        // and an empty or null list leaves the header as it was.
        GlideDisplay.display(ivGameImg,gameBean.getIcon(),R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText("大小："+gameBean.getSize()+"  |  下载："+gameBean.getDowncnt()+"次");
        if(gameBean.getImage() != null && gameBean.getImage().size()>0){
            Glide.with(mContext).load(gameBean.getImage().get(0)).error(R.color.bg_place_holder).placeholder(R.color.bg_place_holder).into(ivHeadBg);
        }

        // Clearing first keeps a repeated call from duplicating tags. Only types with gtype 1 are
        // shown, and their colors get a hash prefix, so a font_color of ff6600 becomes #ff6600.
        gameTagView.clearTags();
        if(gameBean.getType() != null){
            for(TypeBean typeBean : gameBean.getType()){
                if(typeBean.getGtype() ==1){
                    gameTagView.addTag(typeBean.getName(), "#"+typeBean.getFont_color(), "#"+typeBean.getBg_color());
                }

            }
        }
        gameTagView.showTags();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
