/*
 * Shows one "play together" server entry passed in as the serializable "data" extra. onCreate
 * reads that bean, configures the WebView and requests gameserver/detail. The callback either
 * swaps in the empty view or loads the HTML description and fills the header fields through
 * showDetail, which also stores the result for the join button. The download button needs only the
 * intent's bean, while join also needs the loaded detail.
 */
package com.quasanex.app.huov8.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov7.model.PlayDetailBean;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayDetailActivity extends ImmerseActivity {

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Read from the intent in onCreate and used by the detail request and both action buttons.
     */
    private PlayBeanList.PlayBean playBean;

    /**
     * Formats month-day hour:minute with no year, followed by a trailing space.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Stays null until the detail response arrives, and the join click checks it before use.
     */
    private PlayDetailBean.Data detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playtogether_detail);
        ButterKnife.bind(this);
        playBean = (PlayBeanList.PlayBean) getIntent().getSerializableExtra("data");
        tvTitleName.setText("一起玩");
        setupWebView();
        loadServerDetail();
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        // Cache limit of 1024 * 1024 * 8 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webView.requestFocusFromTouch();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isOverride = false;
                // The check uses contains, not a prefix test: a link such as "tel:123" goes to the
                // system, while any URL holding "http:" anywhere loads in the WebView.
                if (!url.contains("http:") && !url.contains("https:")
                        && !url.contains("ftp:")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Returning true keeps the WebView from loading the link itself; returning
                    // false lets web URLs load in place.
                    isOverride = true;
                }

                return isOverride;
            }
        });
        // A colour value of 0 is fully transparent, so the layout behind shows through.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
    }

    /**
     * 获取详情
     */
    private void loadServerDetail() {
        HttpParams params = AppApi.getCommonHttpParams("gameserver/detail");
        // When serid is 0 the entry is looked up by gameid, otherwise by id=serid; only one of the
        // two keys is ever sent.
        if (playBean.getSerid() == 0) {
            params.put("gameid", playBean.getGameid());
        } else {
            params.put("id", playBean.getSerid());
        }

        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("gameserver/detail"), new HttpJsonCallBackDialog<PlayDetailBean>() {
                    @Override
                    public void onDataSuccess(PlayDetailBean data) {
                        bindDetail(data);
                    }

                    public void bindDetail(PlayDetailBean itemData) {
                        // A null body or null data hides the whole content block and shows the
                        // empty view; the WebView is left unloaded.
                        if (itemData == null || itemData.getData() == null){
                            llContent.setVisibility(View.GONE);
                            tvEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            // The description is loaded before showDetail, so a failure in the
                            // header fields does not block it.
                            StringUtil.loadHtmlContent(webView, itemData.getData().getActivity_desc());
                            showDetail(itemData.getData());
                        }
                    }
                });
    }

    private void showDetail(PlayDetailBean.Data data) {
        detail = data;
        GlideDisplay.display(ivIcon, data.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(data.getGamename());
        tvServer.setText(data.getSername());
        String time = null;
        try {
            // starttime is a string of seconds, multiplied to milliseconds: "60" becomes 60000. A
            // non-numeric or null value leaves time null, and an empty label is shown.
            time = dateFormat.format(new Date(Long.parseLong(data.getStarttime()) * 1000)) ;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tvTime.setText(TextUtils.isEmpty(time) ? "" : time);
        // The count is turned into a String before setText.
        tvNum.setText(data.getDown_cnt() + "");
        // Only the first type's name is shown; a null or empty type list gives an empty label.
        tvType.setText(data.getType() == null ? "" : (data.getType().size() == 0 ? "" : ((TypeBean) data.getType().get(0)).getName()));
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_download, R.id.tv_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_download:
                // Opens the game page using the intent bean's gameid converted to text, so it
                // works even before the detail loads.
                GameDetailV4Activity.launch(this, playBean.getGameid() + "");
                break;
            case R.id.tv_join:
                // Until the detail response arrives, tapping join does nothing.
                if (detail == null) {
                    break;
                }
                // Mixes sources: qq comes from the intent's bean, while qq_type and and_key come
                // from the loaded detail.
                ShareUtil.contactQq(mContext, detail.getQq_type(), playBean.getQq(), detail.getAnd_key());
                break;
        }
    }
}
