/*
 * Shows one game row, with its icon, name, one-line text and an optional hot rank, and runs its
 * download. The row listens to TasksManager for its game's id while a bean is set and the view is
 * attached. It stops listening on detach or when another bean replaces the current one. A download
 * request on 4G only shows a dialog that leads to settings. Otherwise an existing task restarts,
 * or a new task is built from the bean and DownloadHelper starts it once its address has been
 * fetched from game/down.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * 新版列表游戏项
 */
public class NewListGameItem extends BaseDownView {
    private static final String TAG = NewListGameItem.class.getSimpleName();
    @BindView(R.id.ll_time_line)
    LinearLayout llTimeLine;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;

    public NewListGameItem(Context context) {
        super(context);
        init();
    }

    public NewListGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewListGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The bound views stay null until bind runs after the inflation.
     */
    private void init() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.item_game_list_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Game shown by this row and the key for its TasksManager listener. It is null until
     * setGameBean is called.
     */
    private GameBean gameBean;

    /**
     * Unregisters from the previous game's id first, so a reused row stops getting that game's
     * events. It then registers for the new id unless classify is 5. The bean must be non-null.
     * The icon URL passes through fixUrl before loading.
     */
    public void setGameBean(GameBean gameBean) {
        if (this.gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(this.gameBean.getGameid(), this);
        }
        this.gameBean = gameBean;
        if (gameBean.getClassify() != 5) {
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
        }
        tvGameName.setText(gameBean.getGamename());
        tvOneword.setText(gameBean.getOneword());
        GlideDisplay.display(ivGameImg, FixImageHttpUtil.fixUrl(gameBean.getIcon()), R.mipmap.icon_load);
    }

    /**
     * msg replaces the one-line text. The Integer is applied as the text color, and null keeps the
     * current color.
     */
    public void setGameStatusInfo(String msg, Integer gravity) {
        tvOneword.setText(msg);
        if (gravity != null) {
            tvOneword.setTextColor(gravity);
        }
    }

    private boolean isHotRank;

    //设置热门排名，前三名不显示数字
    public void setIsHotRank(boolean isHotRank, int rank) {
        this.isHotRank = isHotRank;
        // Rank 3 or lower, including 0 and negatives, shows the badge with empty text. Rank 5
        // shows "5" on a white background.
        if (isHotRank) {
            tvHotRank.setVisibility(VISIBLE);
            if (rank <= 3) {
                tvHotRank.setText("");
            } else {
                tvHotRank.setText("" + (rank));
                tvHotRank.setBackgroundColor(Color.WHITE);
            }
        } else {
            // The rank is hidden here and shown again when isHotRank is later true.
            tvHotRank.setVisibility(GONE);
        }
    }

    public void onDownloadStateChanged(boolean isWifi) {
    }

    /**
     * Registers again for any non-null bean, whatever its classify, because detaching removed the
     * listener.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gameBean != null) {
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
        }
    }

    @Override
    public void onDownloadRefresh() {

    }


    @Override
    public void onDownloadPending(TasksManagerModel taskModel, int soFarBytes, int totalBytes) {
        // Only the pending and finished events refresh the manager screen. Progress, pause, error
        // and reset do nothing here.
        notifyDownloadManager();
    }

    @Override
    public void onDownloadProgress(TasksManagerModel taskModel, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onDownloadFinished(TasksManagerModel taskModel) {
        notifyDownloadManager();
    }

    @Override
    public void onDownloadPaused(TasksManagerModel taskModel, int here, int remain) {

    }

    @Override
    public void onDownloadError(TasksManagerModel taskModel, Throwable ex) {

    }

    @Override
    public void onDownloadRequested(final TasksManagerModel model, boolean is4G) {
        //4G情况下弹出提示框
        if (is4G) {
            //确定后打开设置页
            Open4gDownHintDialog open4gDownHintDialog = new Open4gDownHintDialog();
            open4gDownHintDialog.show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            if (model == null) {
                TasksManagerModel newModel = new TasksManagerModel();
                newModel.setGameId(gameBean.getGameid());
                newModel.setGameIcon(gameBean.getIcon());
                newModel.setGameName(gameBean.getGamename());
                // is4G is always false in this branch, so the net type is always 1.
                newModel.setNetType(is4G ? 0 : 1);
                newModel.setGameDesc(gameBean.getOneword());
                requestDownloadUrl(newModel);
            } else {
                DownloadHelper.start(model);
            }
        }

    }

    /**
     * Sends the game id as JSON. The response is decoded with the auth key of the same
     * HttpParamsBuild that produced the params. A loading indicator is shown and cannot be
     * cancelled.
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean gameDownRequestBean = new GameDownRequestBean();
        gameDownRequestBean.setGameid(model.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameDownRequestBean));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameDownResult data) {
                handleDownResult(data);
            }

            // A null result or an empty list shows the no-address toast. A single address of type
            // "1" starts the download with its URL and download count, or shows the toast when the
            // URL is empty. Any other type opens the URL in a web page. Two or more addresses open
            // a picker, and the chosen URL starts the download.
            public void handleDownResult(final GameDownResult data) {
                if (data != null) {
                    if (data.getList() != null && data.getList().size() != 0) {
                        if (data.getList().size() == 1) {
                            GameDownResult.GameDown gameDown = data.getList().get(0);
                            if ("1".equals(gameDown.getType())) {
                                if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                    model.setUrl(gameDown.getUrl());
                                    // The download count is stored as text, so 120 becomes "120".
                                    model.setDownCount("" + data.getDowncnt());
                                    DownloadHelper.start(model);
                                } else {
                                    T.show(NewListGameItem.this.getContext(), "暂无下载地址");
                                }
                            } else {
                                WebViewActivity.start(NewListGameItem.this.getContext(), "游戏下载", gameDown.getUrl());
                            }
                        } else {
                            //弹出选择框
                            DownAddressSelectDialogUtil.showSelectDialog(NewListGameItem.this.getContext(), data.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                                @Override
                                public void onSelect(String url) {
                                    model.setUrl(url);
                                    model.setDownCount("" + data.getDowncnt());
                                    DownloadHelper.start(model);
                                }
                            });
                        }
                    } else {
                        T.show(NewListGameItem.this.getContext(), "暂无下载地址");
                    }

                } else {
                    T.show(NewListGameItem.this.getContext(), "暂无下载地址");
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(), callback);
    }

    private void notifyDownloadManager() {
        Context context = getContext();
        // Only a DownloadManagerActivity host is refreshed. In any other context the call does
        // nothing.
        if (context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).refreshData();
        }
    }

    @Override
    public void onDownloadReset() {

    }

    @OnClick({R.id.game_list_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_list_item:
                // Only classify 5 games, which setGameBean leaves unregistered, open the detail
                // screen. Other rows ignore the click here.
                if (gameBean != null && gameBean.getClassify() == 5) {
                    GameDetailV4Activity137.launch(getContext(), gameBean.getGameid());
                }
                break;
        }
    }


}
