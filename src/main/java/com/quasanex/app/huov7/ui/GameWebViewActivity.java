/*
 * Hosts a full-screen WebView that loads either an H5 game URL with the login token appended or a
 * plain URL with shared SDK query parameters and headers. start sends users who are not logged in
 * to the login screen and otherwise launches this screen with extras. onCreate reads those extras
 * before inflating and binding the views, because initViews and initWebView depend on both. The
 * WebView also exposes a JavaScript bridge under the name "huosdk", hands links that are not http,
 * https or ftp to other apps, and can show a game detail card above the page.
 */
package com.quasanex.app.huov7.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.pay.IPayListener;
import com.quasanex.app.huov7.view.NewListGameItem;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseActivity;
import com.liang530.control.LoginControl;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

/**
 * 游戏WebView页面,处理回调和调用
 */
public class GameWebViewActivity extends BaseActivity implements IPayListener {

    /**
     * Set by the view binder in ButterKnife.bind; onDestroy sets it to null, so the lifecycle
     * methods below must check for null.
     */
    @BindView(R.id.webView)
    WebView webView;

    String titleName;
    String url;
    String urlParams;
    String gameId;

    private String webData;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.fl_game)
    FrameLayout flGame;

    /**
     * Chooses how initWebView loads the page: the URL with token parameters appended when true, or
     * the URL plus buildRequestParams query string and headers when false.
     */
    private boolean h5Game;

    /**
     * 窗口类型，为5时按返回键会弹出确认退出的提示
     */
    private int windowType;

    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;

    /**
     * When the user is not logged in, the target URL goes to the login screen with request code
     * 1001 instead. FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this
     * screen. This method does not set the webData, urlParams or gameid extras.
     */
    public static void start(Context context, String titleName, String url, int windowType, boolean h5Game) {
        if (!LoginControl.isLogin()) {
            LoginActivityV1.start(context, url, 1001);
        } else {
            Intent intent = new Intent(context, GameWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("titleName", titleName);
            intent.putExtra("url", url);
            intent.putExtra("window_type", windowType);
            intent.putExtra("h5game", h5Game);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which reads titleName, url, webData and gameId.
        initIntentData();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_webview_game);
        ButterKnife.bind(this);
        initViews();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("titleName");
            url = getIntent().getStringExtra("url");

            h5Game = getIntent().getBooleanExtra("h5game", false);
            if (url != null && h5Game) {
                if (!url.contains("?")) {
                    url = url + "?";
                }
                url = url + "&is_v7=2&token=" + LoginControl.getToken();
            }

            webData = getIntent().getStringExtra("webData");
            urlParams = getIntent().getStringExtra("urlParams");
            gameId = getIntent().getStringExtra("gameid");
            // Defaults to 4 when the extra is absent; only the value 5 changes back-key handling.
            windowType = getIntent().getIntExtra("window_type", 4);
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                // The back arrow walks the page history first and only closes the screen when no
                // history remains.
                if (webView.canGoBack())
                    webView.goBack();
                else
                    finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    private WebSettings webSettings;

    @SuppressWarnings("deprecation")
    private void initWebView() {
        webSettings = webView.getSettings();
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        //离线缓存模式
        webView.getSettings().setDomStorageEnabled(true);// 开启本地DOM存储

        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);// 缓存最多可以有8M
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);// 设置缓存路径
        webView.getSettings().setAppCacheEnabled(true);// 开启Application Cache存储机制

        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮，并提供缩放功能
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (android.os.Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Applied before the page loads so that the game receives touch input without an extra
        // tap.
        webView.requestFocusFromTouch();

        webSettings.setSupportZoom(true);

        // This activity serves as both the context and the IPayListener; its pay callbacks are
        // empty, so payment results from the bridge cause no action here.
        CommonJsForWeb commonJsForWeb = new CommonJsForWeb(this, "", this);

        webView.addJavascriptInterface(commonJsForWeb, "huosdk");

        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                boolean ret = false;
                // Judge the url, if the url is http or https protocol, just handle it in normal way
                if (!(url.contains("http:") || url.contains("https:") || url.contains("ftp:"))) {
                    Uri uri = Uri.parse(url);
                    //交给系统中可打开该链接的应用
                    ret = true;
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        L.info("no activity for url=" + url);
                    }
                }
                return ret;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs again after every page finishes and calls play() on each audio element.
                // Autoplay can pass only because setMediaPlaybackRequiresUserGesture(false) was
                // applied above.
                webView.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // The page's own title replaces the title passed in the extras, unless the
                    // page title is empty.
                    GameWebViewActivity.this.tvTitleName.setText(title);
                }
            }
        });
        if (h5Game) {
            L.info("url=" + url);
            webView.loadUrl(url);
        } else {
            HttpParams params = buildRequestParams();
            // The query string from buildRequestParams is appended directly to url, and the
            // FROM-NAME and USER-TOKEN headers are sent only with this first load.
            webView.loadUrl(url + params.getUrlParams(), params.getHeaders());
        }
    }


    private void initViews() {
        if (!TextUtils.isEmpty(titleName))
            tvTitleName.setText(titleName);
        // The detail request runs in parallel with the page load, and its result only adds a card
        // to flGame.
        if (gameId != null) {
            loadGameDetail();
        }
        // When both url and webData are empty, only a toast is shown and the WebView is never
        // configured or loaded.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(webData)) {
            T.show(getApplicationContext(), "无效的请求地址");
        } else {
            initWebView();
        }
        // The title bar is hidden in every case, after its title text has been set.
        huoSdkRlTitle.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In window type 5, Back shows a snackbar, and only its action button closes the screen.
        if (5 == windowType) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Snackbar.make(webView, "回到App?", Snackbar.LENGTH_SHORT)
                        .setAction("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            }
        }
        // When windowType is 5, super is skipped and false is returned for every key. Otherwise
        // the default handling applies.
        return 5 != windowType && super.onKeyDown(keyCode, event);
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // Each download URL is handed to whichever app handles ACTION_VIEW, instead of being
            // downloaded in-process.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before destroy(). Setting it to null
            // afterwards makes onResume and onPause skip it.
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    private void loadGameDetail() {
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        params.put("gameid", gameId);
        // The HttpJsonCallBackDialog callback decides which method runs. Only onDataSuccess acts,
        // and failures and raw JSON are ignored.
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {

            @Override
            public void onDataSuccess(GameDetail data) {
                showGameDetail(data);
            }

            @Override
            public void onJsonSuccess(int errorCode, String msg, String strJson) {

            }

            @Override
            public void onFailure(int errorCode, String msg, String strJsonr) {

            }

            public void showGameDetail(GameDetail gameDetail) {
                // A null response or a null data field leaves flGame in its layout state. Each
                // successful call adds one more card.
                if (gameDetail != null && gameDetail.getData() != null) {
                    flGame.setVisibility(View.VISIBLE);
                    //添加游戏详情
                    NewListGameItem newListGameItem = new NewListGameItem(mContext);
                    newListGameItem.setGameBean(gameDetail.getData());
                    flGame.addView(newListGameItem);
                }
            }
        });
    }

    /**
     * This method is public and static so that other screens can reuse the same parameters.
     * deviceid is included only when a device ID is known, and USER-TOKEN only when the token is
     * non-empty.
     */
    public static HttpParams buildRequestParams() {
        HttpParams params = new HttpParams();
        params.put("app_id", SdkConstant.HS_APPID);
        params.put("client_id", SdkConstant.HS_CLIENTID);
        params.put("agentgame", SdkConstant.HS_AGENT);

        if (SdkConstant.deviceBean != null && !TextUtils.isEmpty(SdkConstant.deviceBean.getDevice_id())) {
            params.put("deviceid", SdkConstant.deviceBean.getDevice_id());
        }
        params.putHeaders("FROM-NAME", SdkConstant.FROM_NAME);
        if (!TextUtils.isEmpty(LoginControl.getToken())) {
            params.putHeaders("USER-TOKEN", LoginControl.getToken());
        }
        return params;
    }

    @Override
    public void onPaySuccess(String result, float cmoney) {
    }

    @Override
    public void onPayResult(String tyV7Balance, float spend, boolean state, String tradeNo) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page reloads only when the returned data carries a non-empty "gotoUrl" extra. The
        // reload uses this screen's own url field.
        if (data != null && !TextUtils.isEmpty(data.getStringExtra("gotoUrl"))) {
            webView.loadUrl(url);
        }
    }
}
