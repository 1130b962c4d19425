/*
 * Shows one game's download state in a single text view and acts on taps on it. setGameBean must
 * come first: it picks the mode by classify, writes the first status text and registers this view
 * with TasksManager under the game id. TasksManager then calls the onDownload methods as the task
 * changes, and each rewrites the text from TasksManager's status. Attaching and detaching add and
 * remove that registration. A tap on other games hands this view to DownloadHelper.handleClick,
 * and onDownloadRequested may first ask the server for an address.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.GameWebViewActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.liang530.utils.BaseFileUtil;

/**
 * Download bar at the bottom of a game's detail page: shows the game's download state and
 * downloads, pauses or installs it on a tap. H5 games (classify 5) show "开始" and open the game.
 */
public class GameDetailDownView extends BaseDownView {
    /**
     * Holds every status string this view shows; set in initView, so it is non-null after
     * construction.
     */
    private TextView tvDownStatus;
    /**
     * Null until setGameBean; onDownStatusClick and the attach and detach hooks skip their work
     * while it is null.
     */
    private GameBean gameBean;

    public GameDetailDownView(Context context) {
        super(context);
        initView();
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameDetailDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Full width and wrapped height are applied either to new params or to the ones already
        // present.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // attachToRoot true puts the layout's views inside this view, so findViewById below finds
        // the status text.
        LayoutInflater.from(getContext()).inflate(R.layout.detail_bottom_spread_game_down, this, true);
        tvDownStatus = (TextView) findViewById(R.id.tv_down_status);
        tvDownStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownStatusClick();
            }
        });
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        // Classify 5 gets a fixed label and no TasksManager listener, so no download callback
        // rewrites its text.
        if (gameBean.getClassify() == 5) {
            tvDownStatus.setText("开始");
        } else {
            tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach, since onDetachedFromWindow removed the listener.
        if (gameBean != null && gameBean.getClassify() != 5) {
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removal runs for classify 5 as well, although no listener was added for it.
        if (gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
        }
    }

    private void refreshStatus() {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadPending(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // The same status text as elsewhere with a "%" added.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()) + "%");
    }

    /**
     * Shows status, percent sign, two spaces and the speed per second; a speed of 512 becomes
     * 524288L bytes, and the 1024L keeps the product in long range.
     */
    @Override
    public void onDownloadProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // The speed is in KB/s; formatFileSize takes bytes.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()) + "%  "
                + BaseFileUtil.formatFileSize(model.getSpeed() * 1024L) + "/s");
    }

    /**
     * Pause, finish, error, reset and refresh all fall back to the plain status text, without
     * speed or percent sign.
     */
    @Override
    public void onDownloadPaused(TasksManagerModel model, int soFarBytes, int totalBytes) {
        refreshStatus();
    }

    @Override
    public void onDownloadFinished(TasksManagerModel model) {
        refreshStatus();
    }

    @Override
    public void onDownloadError(TasksManagerModel model, Throwable e) {
        refreshStatus();
    }

    @Override
    public void onDownloadReset() {
        refreshStatus();
    }

    @Override
    public void onDownloadRefresh() {
        refreshStatus();
    }

    /**
     * On mobile data with such downloads off only the hint shows, as in the game rows; otherwise a
     * new task gets its address from the server first and an existing one starts at once.
     */
    @Override
    public void onDownloadRequested(TasksManagerModel model, boolean showHint) {
        // With showHint the download is not started at all; confirming opens the settings screen
        // and cancelling does nothing.
        if (showHint) {
            new Open4gDownHintDialog().show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (model == null) {
            // With no task yet for this game, a model is built from gameBean; its url is still
            // unset, so the request below fills it in before the task starts.
            model = new TasksManagerModel();
            model.setGameId(gameBean.getGameid());
            model.setGameIcon(gameBean.getIcon());
            model.setGameName(gameBean.getGamename());
            model.setNetType(showHint ? 0 : 1);
            model.setGameSize(gameBean.getSize());
            requestDownloadUrl(model);
        } else {
            DownloadHelper.start(model);
        }
    }

    /**
     * Posts the game id to game/down behind a loading indicator the user cannot cancel; the reply
     * decides how the download goes on.
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean bean = new GameDownRequestBean();
        bean.setGameid(model.getGameId());
        // HttpParamsBuild turns the JSON body into request params and also yields the auth key the
        // callback needs to decode the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameDownResult result) {
                // A null result, a null list and an empty list all mean there is no address.
                if (result == null || result.getList() == null || result.getList().size() == 0) {
                    T.show(getContext(), "暂无下载地址");
                    return;
                }
                // One address of type "1" downloads; another type is a web page. Several
                // addresses let the user pick one.
                if (result.getList().size() == 1) {
                    // For example, a single entry with type "1" and a non-empty url starts the
                    // download; a single entry of any other type opens its url in a web page
                    // screen instead.
                    GameDownResult.GameDown down = result.getList().get(0);
                    if ("1".equals(down.getType())) {
                        if (!TextUtils.isEmpty(down.getUrl())) {
                            model.setUrl(down.getUrl());
                            model.setDownCount("" + result.getDowncnt());
                            DownloadHelper.start(model);
                        } else {
                            T.show(getContext(), "暂无下载地址");
                        }
                    } else {
                        WebViewActivity.start(getContext(), "游戏下载", down.getUrl());
                    }
                } else {
                    // Copied into a final local so the selection listener can still read it after
                    // this callback returns.
                    final String downCount = result.getDowncnt();
                    DownAddressSelectDialogUtil.showSelectDialog(getContext(), result.getList(),
                            new DownAddressSelectDialogUtil.SelectAddressListener() {
                                @Override
                                public void onSelect(String address) {
                                    // The chosen address goes into the same model the server
                                    // request was made for.
                                    model.setUrl(address);
                                    model.setDownCount("" + downCount);
                                    DownloadHelper.start(model);
                                }
                            });
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(), callback);
    }

    /** Takes every touch so taps do not reach the page under the bar. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private void onDownStatusClick() {
        // A tap before setGameBean is ignored.
        if (gameBean == null) {
            return;
        }
        if (gameBean.getClassify() == 5) {
            // H5 games open in GameWebViewActivity with their down_url; nothing is downloaded.
            GameWebViewActivity.start(getContext(), "", gameBean.getDown_url(), 5, true);
            return;
        }
        DownloadHelper.handleClick(gameBean.getGameid(), this);
    }
}
