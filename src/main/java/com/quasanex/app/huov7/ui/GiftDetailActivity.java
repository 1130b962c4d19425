/*
 * Shows a single gift, fetched when the screen opens. The two start methods put the gift id and an
 * H5 flag in the intent, and onCreate reads them back and calls loadGift. The request's success
 * callback passes the parsed gift to showGift, which fills the views and stores the gift code that
 * the copy button later puts on the clipboard. giftCode is therefore null until a reply with a
 * gift has arrived.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.h5.http.H5HttpJsonCallBackDialog;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListItem;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

/**
 * One gift: name, how many are left, its content and, once the user has claimed it, its code with
 * a copy button. Loaded from gift/detail (the H5 API with gift_id for H5 games, the app API with
 * giftid otherwise).
 */
public class GiftDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_copy)
    Button btnCopy;

    private String giftId;
    private boolean h5Game;
    private String giftCode;

    /**
     * Without the flag, the gift is looked up through the app API.
     */
    public static void start(Context context, String giftId) {
        start(context, giftId, false);
    }

    public static void start(Context context, String giftId, boolean h5Game) {
        Intent starter = new Intent(context, GiftDetailActivity.class);
        starter.putExtra("giftId", giftId);
        starter.putExtra("h5game", h5Game);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("礼包详情");
        // The extra keys must match those written in start(Context, String, boolean). A missing
        // h5game extra falls back to false.
        giftId = getIntent().getStringExtra("giftId");
        h5Game = getIntent().getBooleanExtra("h5game", false);
        loadGift();
    }

    private void loadGift() {
        String url = AppApi.getUrl("gift/detail");
        // The app URL and params are built first. For H5 games both are replaced, and the id goes
        // under gift_id instead of giftid.
        HttpParams params = AppApi.getCommonHttpParams("gift/detail");
        if (h5Game) {
            url = AppApi.getH5Url("gift/detail");
            params = PhoneInfoMap.getInstance().getCommonParams();
            params.put("gift_id", giftId);
        } else {
            params.put("giftid", giftId);
        }
        // The callback's type parameter names GiftInfoBean as the shape of the reply for both
        // APIs.
        NetRequest.request(this).setParams(params)
                .execute(url, new H5HttpJsonCallBackDialog<GiftInfoBean>() {
                    @Override
                    public void onDataSuccess(GiftInfoBean data) {
                        // A reply without a gift leaves the views as the layout set them.
                        if (data != null && data.getData() != null) {
                            showGift(data.getData());
                        }
                    }
                });
    }

    private void showGift(GiftListItem gift) {
        tvGiftName.setText(gift.getGiftname());
        // For remain 3 and total 10, this reads 剩余：3/10.
        tvRemain.setText("剩余：" + gift.getRemain() + "/" + gift.getTotal());
        tvContent.setText(gift.getContent());
        giftCode = gift.getGiftcode();
        // A null or empty code means the gift is not yet claimed. The copy button is then hidden
        // and only the notice shows.
        if (TextUtils.isEmpty(giftCode)) {
            tvCode.setText("尚未领取");
            btnCopy.setVisibility(View.GONE);
        } else {
            tvCode.setText("礼包码：" + giftCode);
            btnCopy.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_copy:
                // Copies the code kept by the last showGift.
                BaseAppUtil.copyToClipboard(mContext, giftCode);
                T.show(mContext, "复制成功");
                break;
        }
    }

    /** Reply of gift/detail: data is the gift. */
    public static class GiftInfoBean {
        private GiftListItem data;

        public GiftListItem getData() {
            return data;
        }
    }
}
