/*
 * Shows the download status of one selected game in a bottom bar and drives its download when the
 * status text is tapped. setGameBean registers the view with the TasksManager singleton as a
 * download listener under the game id, and attaching to or detaching from the window adds or
 * removes that registration again. Each download callback rewrites tvDownStatus from
 * TasksManager's status text. When onDownloadRequested gets no task model, it posts the game id to
 * "game/down" and then starts a download, opens a web page or shows an address picker, depending
 * on the reply. Share data is fetched only when a share is first tried, and a finished share is
 * reported to "share/notify".
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.model.NotifyShareOkRequestBean;
import com.quasanex.app.huov7.model.SelectGameList;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.HashMap;

/**
 * Implements ApklDownloadListener so that TasksManager can push status changes for the selected
 * game straight into tvDownStatus.
 */
public class GameSelectDownView extends FrameLayout implements ApklDownloadListener {


    private static final String logTag = GameSelectDownView.class.getSimpleName();
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;


    public GameSelectDownView(Context context) {
        super(context);
        initView();
    }

    public GameSelectDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameSelectDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Forces match-parent width and wrap-content height. Inside a constructor the view has no
     * parent yet, so getLayoutParams is null and the first branch runs. inflate with attachToRoot
     * true adds the layout's children to this FrameLayout. ButterKnife.bind must come after
     * inflate, because it looks tv_down_status up among those children.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.select_bottom_game_down, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The game whose status is shown. It stays null until setGameBean is called. The finished,
     * paused, error, reset and refresh callbacks and onDownloadRequested all dereference it, so
     * they assume setGameBean has run.
     */
    private SelectGameList.DataBean.ListBean selectedGame;
    /**
     * Filled only by a successful getShareData response. The null check in onClick keeps showShare
     * from running before then.
     */
    private ShareResultBean.DateBean shareData;

    public void setGameBean(SelectGameList.DataBean.ListBean selectedGame) {
        // Unregisters from the previous game's id first, so a reused view stops getting updates
        // meant for the old game.
        if (this.selectedGame != null) {
            TasksManager.getInstance().removeDownloadListener(this.selectedGame.getGameid(), this);
        }
        this.selectedGame = selectedGame;
        // The argument must be non-null, because its game id is read at once.
        this.tvDownStatus.setText(TasksManager.getInstance().getStatusText(selectedGame.getGameid()));

        tvDownStatus.setTextColor(Color.parseColor("#10A7F6"));

        TasksManager.getInstance().addDownloadListener(selectedGame.getGameid(), this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after the view is reattached, because onDetachedFromWindow removed the
        // registration. If no game has been set yet, there is nothing to register.
        if (selectedGame != null) {
            TasksManager.getInstance().addDownloadListener(selectedGame.getGameid(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (selectedGame != null) {
            TasksManager.getInstance().removeDownloadListener(selectedGame.getGameid(), this);
        }
    }


    @Override
    public void onDownloadProgress(TasksManagerModel model, int current, int max) {
        // Progress and pending look the status up by the model's game id rather than by
        // selectedGame, and append a percent sign to it.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(model.getGameId()) + "%");
    }

    @Override
    public void onDownloadPending(TasksManagerModel model, int cpuNum, int netNum) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(model.getGameId()) + "%");
    }

    @Override
    public void onDownloadFinished(TasksManagerModel model) {
        // Finished, paused and error ignore the model and look the status up by selectedGame's id.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(selectedGame.getGameid()));

    }

    @Override
    public void onDownloadPaused(TasksManagerModel model, int cpuNum, int netNum) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(selectedGame.getGameid()));

    }

    @Override
    public void onDownloadError(TasksManagerModel model, Throwable error) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(selectedGame.getGameid()));


    }

    @Override
    public void onDownloadRequested(TasksManagerModel model, boolean isUpdate) {
        // A null model means no task exists yet, so one is built from selectedGame and sent to
        // fetch its address before the download can start. A model that already exists is handed
        // straight to DownloadHelper.start.
        if (model == null) {
            TasksManagerModel newModel = new TasksManagerModel();
            newModel.setGameId(selectedGame.getGameid());
            newModel.setGameIcon(selectedGame.getIcon());
            newModel.setGameName(selectedGame.getGamename());
            // An update request gets net type 0 and a fresh download gets net type 1.
            newModel.setNetType(isUpdate ? 0 : 1);
            newModel.setGameSize(selectedGame.getSize());

            requestDownloadUrl(newModel);
        } else {
            DownloadHelper.start(model);
        }
    }


    /**
     * Serializes a request that carries only the game id to JSON. It wraps that in
     * HttpParamsBuild, whose auth key is handed to HttpCallbackDecode, and posts it to
     * "game/down". The model is changed and started only inside the success callback.
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean requestBean = new GameDownRequestBean();
        requestBean.setGameid(model.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<GameDownResult> httpCallback = new
                HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(GameDownResult data) {
                        handleDownResult(data);
                    }

                    void handleDownResult(final GameDownResult result) {
                        if (result != null) {
                            // The branch depends on how many addresses come back. With none, a
                            // toast is shown. With exactly one, type "1" is downloaded directly,
                            // and any other type opens a web page. With two or more, the user
                            // picks one in a dialog. A null result also falls through to the
                            // toast.
                            if (result.getList() == null || result.getList().size() == 0) {
                                T.show(GameSelectDownView.this.getContext(), "暂无下载地址");
                            } else if (result.getList().size() == 1) {
                                GameDownResult.GameDown gameDown = result.getList().get(0);
                                if ("1".equals(gameDown.getType())) {
                                    if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                        //只有url时才下载
                                        model.setUrl(gameDown.getUrl());
                                        // The download count is stored as a string through
                                        // concatenation. The size is copied again from
                                        // selectedGame when the response arrives.
                                        model.setDownCount(result.getDowncnt() + "");
                                        model.setGameSize(selectedGame.getSize());
                                        DownloadHelper.start(model);
                                    } else {
                                        T.show(GameSelectDownView.this.getContext(), "暂无下载地址");
                                    }
                                } else {
                                    // Any type other than "1" opens the address in WebViewActivity
                                    // instead of downloading it. Here the address is not checked
                                    // for being empty.
                                    WebViewActivity.start(GameSelectDownView.this.getContext(), "游戏下载", gameDown.getUrl());
                                }
                            } else {
                                // The chosen address fills the same model that the single-address
                                // path would fill, and then starts the download.
                                DownAddressSelectDialogUtil.showSelectDialog(GameSelectDownView.this.getContext(), result.getList(),new DownAddressSelectDialogUtil.SelectAddressListener() {
                                    @Override
                                    public void onSelect(String adress) {
                                        model.setUrl(adress);
                                        model.setDownCount(result.getDowncnt() + "");
                                        model.setGameSize(selectedGame.getSize());
                                        DownloadHelper.start(model);
                                    }
                                });

                            }

                        } else {
                            T.show(GameSelectDownView.this.getContext(), "暂无下载地址");
                        }
                    }
                };


        // During the request, the call shows result toasts and a loading dialog that the user
        // cannot cancel.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(), httpCallback);
    }


    @Override
    public void onDownloadReset() {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(selectedGame.getGameid()));
    }

    @Override
    public void onDownloadRefresh() {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(selectedGame.getGameid()));
    }

    //控件背景不能点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch on the background so it does not reach views
        // underneath. The status text, as a child with its own click listener, still gets its taps
        // first.
        return true;
    }


    /**
     * Only tv_down_status is bound to this handler. When a game is selected, a tap hands its id
     * and this listener to DownloadHelper.handleClick. The share case either fetches missing share
     * data and shows a retry toast, or shares right away.
     */
    @OnClick({R.id.tv_down_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                if (shareData == null) {
                    // share data not loaded yet: request it and ask the user to retry
                    getShareData();
                    T.show(getContext(), "分享失败，请稍后再试");
                    break;
                }
                showShare();
                break;
            case R.id.tv_down_status:
                if (selectedGame != null) {
                    DownloadHelper.handleClick(selectedGame.getGameid(),this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reports a completed share to "share/notify" by its share id, with no toast and no loading
     * dialog.
     */
    private void notifyShareOk(String shareId) {
        NotifyShareOkRequestBean requestBean = new NotifyShareOkRequestBean();
        requestBean.setShareid(shareId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<ShareResultBean> httpCallback = new
                HttpCallbackDecode<ShareResultBean>(getContext(), httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(ShareResultBean data) {
                        // the server response is not used
                    }
                };

        // The report runs silently in the background.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("share/notify"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Requests share details for the SDK's app id (SdkConstant.HS_APPID), not for the selected
     * game. The result is kept only when both the response and its data are non-null.
     */
    private void getShareData() {
        HttpParams httpParams = AppApi.getCommonHttpParams("share/detail");
        httpParams.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean data) {
                if (data != null && data.getData() != null) {
                    shareData = data.getData();
                }
            }
        });
    }

    /**
     * Builds the share event from shareData. Its url serves as both the link and the title link,
     * and the launcher icon serves as the image. The share title is set statically before sharing.
     */
    private void showShare() {
        ShareDataEvent shareDataEvent = new ShareDataEvent();
        shareDataEvent.text = shareData.getSharetext();
        shareDataEvent.title = shareData.getTitle();
        shareDataEvent.url = shareData.getUrl();
        shareDataEvent.titleUrl = shareData.getUrl();
        shareDataEvent.imageResId = R.mipmap.ic_launcher;
        ShareUtil.setShareTitle("邀请好友");
        // Passes the application context, not the view's context, to the share call.
        new ShareUtil().share(getContext().getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
                L.logTag(logTag, "分享成功！：" + map);
                // Only a completed share is reported to the server. Errors and cancellations are
                // just logged.
                notifyShareOk(shareData.getShareid());
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                L.logTag(logTag, "失败！");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                L.logTag(logTag, "取消！");
            }
        });
    }
}
