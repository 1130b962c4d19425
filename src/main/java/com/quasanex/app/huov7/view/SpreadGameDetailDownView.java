/*
 * Shows a bottom bar for one game that either opens a web game or drives the shared download
 * manager. setGameBean must run first: it stores the game, starts a share-detail fetch, sets the
 * button label and registers this view as the game's download listener, which attach and detach
 * then re-register and remove. A click hands the game id to DownloadHelper. When a download is
 * requested without a task, the view asks the server for addresses and then starts the download,
 * opens a web page or lets the user pick an address. Every status callback rewrites the label from
 * TasksManager's status text.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.model.NotifyShareOkRequestBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.ui.GameWebViewActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseFileUtil;

/**
 * 游戏详情页底部下载控件
 *
 */
public class SpreadGameDetailDownView extends FrameLayout implements ApklDownloadListener {

    /**
     * Package-visible so ShareActionListener logs under the same tag.
     */
    static final String logTag = SpreadGameDetailDownView.class.getSimpleName();
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;

    /**
     * Set only by setGameBean; the click handler checks it for null, while the download callbacks
     * and requestDownloadUrl read it directly.
     */
    private GameBean gameBean;
    /**
     * Written asynchronously by getShareData when the share/detail response carries data; it is
     * null until then, and a later empty response keeps the earlier value.
     */
    ShareResultBean.DateBean shareData;

    public SpreadGameDetailDownView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SpreadGameDetailDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpreadGameDetailDownView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        // With no params yet, new full-width, wrap-content params are set; existing params are
        // instead changed in place to the same sizes.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null){
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The layout must be attached to this view before ButterKnife.bind, because binding looks
        // up tv_down_status among the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.detail_bottom_spread_game_down,this,true);
        ButterKnife.bind(this);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        getShareData();
        // Classify 5 is treated as a web game: the label is fixed and this view does not register
        // as a download listener for it here.
        if (gameBean.getClassify() == 5){
            tvDownStatus.setText("开始");
        }else{
            // The label mirrors TasksManager's status text for the game id, so it reflects any
            // task already under way.
            tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
            if ("下载".equals(tvDownStatus.getText().toString().trim()) && !TextUtils.isEmpty(gameBean.getSize())){
                tvDownStatus.setText("下载");
            }
            // Registering here covers a view that is already attached; onAttachedToWindow
            // registers again after a detach has removed it.
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid(),this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before setGameBean there is no game id to listen for.
        if (gameBean != null){
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid(),this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean != null){
            TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(),this);
        }
    }

    @Override
    public void onDownloadPending(@NonNull TasksManagerModel model, int position, int realSpeed) {
        // Status callbacks ignore the model's fields and read TasksManager's text for the bound
        // game id again.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadProgress(@NonNull TasksManagerModel model, int position, int realSpeed) {
        // Speed is multiplied by 1024 before formatting; a speed of 300 passes 307200 to
        // formatFileSize, and the result follows the status text after two spaces with a "/s"
        // suffix.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid())+"  "+ BaseFileUtil.formatFileSize(model.getSpeed()*1024)+"/s");
    }

    @Override
    public void onDownloadFinished(@NonNull TasksManagerModel model) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadPaused(@NonNull TasksManagerModel model, int position, int realSpeed) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadError(@NonNull TasksManagerModel model, Throwable e) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadRequested(@Nullable TasksManagerModel model, boolean isNpAutoName) {
        // With a null model, a new task is built from gameBean without a URL, so the address must
        // be fetched first; a model that is passed in is started as it is.
        if (model == null){
            model = new TasksManagerModel();
            model.setGameId(gameBean.getGameid());
            model.setGameIcon(gameBean.getIcon());
            model.setGameName(gameBean.getGamename());
            // isNpAutoName true maps to net type 0, false to 1.
            model.setNetType(isNpAutoName?0:1);
            model.setGameSize(gameBean.getSize());
            requestDownloadUrl(model);
        }else{
            //直接启动下载
            DownloadHelper.start(model);
        }
    }

    /**
     * 远程获取下载地址
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean bean = new GameDownRequestBean();
        bean.setGameid(model.getGameId());
        // The request bean is serialised to JSON, and the auth key from the same builder goes to
        // the callback so it can decode the response.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        final HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(),httpParamsBuild.getAuthkey()){

            @Override
            public void onDataSuccess(GameDownResult t) {
                handleDownResult(t);
            }

            private void handleDownResult(final GameDownResult result){
                // A null result, a null or empty list, or a single type "1" entry with an empty
                // URL all end in the same toast, and no download starts.
                if (result == null){
                    T.show(SpreadGameDetailDownView.this.getContext(),"暂无下载地址");
                    return;
                }
                if (result.getList() == null || result.getList().size() == 0){
                    T.show(SpreadGameDetailDownView.this.getContext(),"暂无下载地址");
                    return;
                }
                // With one entry, type "1" puts the URL on the task and starts it; any other type
                // opens the URL in WebViewActivity instead of downloading.
                if (result.getList().size() == 1){
                    GameDownResult.GameDown down = result.getList().get(0);
                    if ("1".equals(down.getType())) {
                        if (!TextUtils.isEmpty(down.getUrl())) {
                            model.setUrl(down.getUrl());
                            // The server's download count is stored on the task as a string.
                            model.setDownCount("" + result.getDowncnt());
                            model.setGameSize(gameBean.getSize());
                            //直接启动下载
                            DownloadHelper.start(model);
                        } else {
                            T.show(SpreadGameDetailDownView.this.getContext(), "暂无下载地址");
                        }

                    }else{
                        WebViewActivity.start(SpreadGameDetailDownView.this.getContext(),"游戏下载",down.getUrl());
                    }
                }else{
                    // Two or more entries go to a selection dialog, and nothing starts until the
                    // user picks an address, which is then set on the task with the count and
                    // size.
                    DownAddressSelectDialogUtil.showSelectDialog(SpreadGameDetailDownView.this.getContext(), result.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                        @Override
                        public void onSelect(String address) {
                            model.setUrl(address);
                            model.setDownCount(""+result.getDowncnt());
                            model.setGameSize(gameBean.getSize());
                            DownloadHelper.start(model);
                        }
                    });
                }
            }
        };
        // A loading indicator is shown while game/down is posted and cannot be cancelled; toasts
        // are enabled.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(),callback);
    }

    @Override
    public void onDownloadReset() {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadRefresh() {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }



    //消费全部触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch that reaches this view, so it is not passed on to the
        // parent's onTouchEvent behind the bar.
        return true;
    }

    @OnClick({R.id.tv_down_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_down_status:
                // Clicks before setGameBean are ignored.
                if (gameBean != null){
                    if (gameBean.getClassify() == 5){
                        // Web games open their down_url in GameWebViewActivity instead of
                        // downloading.
                        GameWebViewActivity.start(getContext(), "",gameBean.getDown_url(),5,true);
                        return;
                    }
                    // Every other game goes through DownloadHelper, with this view passed as the
                    // listener.
                    DownloadHelper.handleClick(gameBean.getGameid(),this);
                }
                break;
        }
    }
    /**
     * Called from ShareActionListener once a share completes; it posts the share id to
     * share/notify with no loading indicator and no toasts, so the user sees nothing either way.
     */
    void notifyShareOk(String shareid) {
        NotifyShareOkRequestBean bean = new NotifyShareOkRequestBean();
        bean.setShareid(shareid);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        final HttpCallbackDecode<ShareResultBean> callback = new HttpCallbackDecode<ShareResultBean>(getContext(),httpParamsBuild.getAuthkey()){

            @Override
            public void onDataSuccess(ShareResultBean t) {
                handleShareResult(t);
            }

            private void handleShareResult(final ShareResultBean result){
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("share/notify"), httpParamsBuild.getHttpParams(),callback);
    }
    /**
     * 获取分享内容
     */
    private void getShareData() {

        // Common parameters are built for share/detail, and gameid is set to SdkConstant.HS_APPID,
        // not the bound game's id.
        HttpParams httpParams = AppApi.getCommonHttpParams("share/detail");
        httpParams.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {

            @Override
            public void onDataSuccess(ShareResultBean t) {
                handleShareData(t);
            }

            private void handleShareData(ShareResultBean bean){
                // A missing body or missing data leaves shareData unchanged.
                if(bean == null || bean.getData() == null){
                    return;
                }
                shareData = bean.getData();
            }
        });
    }
}
