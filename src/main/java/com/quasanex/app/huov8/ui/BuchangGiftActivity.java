/*
 * Shows the compensation offer for one stopped game and lets the user claim it. start passes the
 * offer id, stop id and canApply flag, which onCreate reads before loadDetail requests
 * compensate/detail without a dialog. A successful reply fills the contact and three description
 * texts and keeps the CompensateBean for later. Tapping confirm posts that bean's id and the stop
 * id to user/compensate/add. A status of 1 opens a QQ contact built from the stored bean; any
 * other reply shows a toast.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov8.model.play.BuchangGiftCompensateData;
import com.quasanex.app.huov8.model.play.CompensateAddRequestBean;
import com.quasanex.app.huov8.model.play.CompensateBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

/**
 * 补偿礼包
 */

public class BuchangGiftActivity extends ImmerseActivity {

    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_content01)
    TextView tvContent01;
    @BindView(R.id.tv_content02)
    TextView tvContent02;
    @BindView(R.id.tv_content03)
    TextView tvContent03;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * canApply only decides the confirm button's background in showCompensate.
     */
    public static void start(Context context, String id, String stopid, int canApply) {
        Intent starter = new Intent(context, BuchangGiftActivity.class);
        starter.putExtra("ID", id);
        starter.putExtra("stopId", stopid);
        starter.putExtra("canApply", canApply);
        context.startActivity(starter);
    }

    private String id;
    private String stopId;
    private int canApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buchang_gift);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("ID");
        stopId = getIntent().getStringExtra("stopId");
        // Defaults to 0 when the extra is missing, which gives the grey button.
        canApply = getIntent().getIntExtra("canApply", 0);

        loadDetail();
    }

    private void loadDetail() {
        HttpParams httpParams = AppApi.getCommonHttpParams("compensate/detail");
        httpParams.put("id", id);
        httpParams.put("stopid", stopId);

        NetRequest.request(this).setParams(httpParams).setShowDialog(false).execute(AppApi.getUrl("compensate/detail"),new HttpJsonCallBackDialog<BuchangGiftCompensateData>() {
            @Override
            public void onDataSuccess(BuchangGiftCompensateData data) {
                handleDetail(data);
            }
            public void handleDetail(BuchangGiftCompensateData data){
                // Without data the views stay empty and compensate stays null, so confirm does
                // nothing.
                if (data != null && data.getData() != null) {
                    showCompensate(data.getData());
                }
            }

            @Override
            public void onJsonSuccess(int errorCode, String errorMsg, String bodyStr) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String json) {

            }
        });
    }

    private void showCompensate(CompensateBean compensate) {
        // Stored so confirm can send its id and later open the QQ contact with its fields.
        this.compensate = compensate;
        tvQQ.setText(String.format("请联系客服QQ: %s", compensate.getQq()));
        tvContent01.setText(compensate.getDesc());
        tvContent02.setText(compensate.getFunction());
        tvContent03.setText(compensate.getDescription());
        // Only a value of 2 gets bg_button; this changes the background alone, and confirm doesn't
        // read canApply.
        tvConfirm.setBackgroundResource(canApply == 2 ? R.drawable.bg_button : R.drawable.bg_button_gray);
    }

    /**
     * Null until a detail reply arrives through showCompensate.
     */
    private CompensateBean compensate;

    @OnClick(R.id.iv_titleLeft)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // detail not loaded yet
        if (compensate == null) {
            return;
        }
        CompensateAddRequestBean bean = new CompensateAddRequestBean();
        // Appending "" turns the id into the string the request bean expects.
        bean.setId(compensate.getId() + "");
        bean.setStopid(stopId);
        // Serializes the bean to JSON; the builder's authkey is passed to the callback for
        // decoding the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean.DataBean> callback = new HttpCallbackDecode<ResultBean.DataBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean.DataBean data) {
                handleAddResult(data);
            }
            public void handleAddResult(ResultBean.DataBean data) {
                if (data != null) {
                    // Status 1 opens a QQ contact using the qq_type, qq and and_key from the
                    // loaded detail; any other status shows the server's message.
                    if (1 == data.getStatus()) {
                        ShareUtil.contactQq(BuchangGiftActivity.this.mContext, compensate.getQq_type(), compensate.getQq(), compensate.getAnd_key());
                    } else {
                        T.show(BuchangGiftActivity.this.mContext, data.getMsg());
                    }
                } else {
                    // A reply with no data shows a generic claim-failed toast.
                    T.show(BuchangGiftActivity.this.mContext, "领取失败");
                }
            }


            @Override
            public void onFailure(String errorType, String errorMsg) {
                // Shows the failure message as a toast.
                T.show(BuchangGiftActivity.this.mContext, errorMsg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);//不显示加载层
        RxVolley.post(AppApi.getUrl("user/compensate/add"), httpParamsBuild.getHttpParams(), callback);
    }

}
