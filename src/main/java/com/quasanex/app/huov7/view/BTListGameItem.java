/*
 * A list row for one game that shows its icon, name, colored label tags and a download status
 * button kept in step with TasksManager. setGameBean binds the data and registers the row as a
 * download listener for that game id, and the attach and detach hooks add and remove that
 * registration as the view enters and leaves the window. Download callbacks rewrite the status
 * text from TasksManager and, inside DownloadManagerActivity, ask that screen to refresh. When
 * onDownloadRequested has no existing task, requestDownload posts a game/down request, and the
 * reply starts a download, opens a web page or offers a choice of addresses.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.quasanex.app.huov7.util.ImageUtil;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class BTListGameItem extends MainGameView {

    @BindView(R.id.iv_list_icon)
    RoundedImageView ivListIcon;
    @BindView(R.id.tv_list_game_name)
    TextView tvListGameName;

    @BindView(R.id.game_list_item)
    LinearLayout gameListItem;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_list_game_name)
    LinearLayout llListGameName;

    @BindView(R.id.line_list)
    View lineList;
    @BindView(R.id.tv_list_discount)
    TextView tvListDiscount;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.gameTagView)
    FlowLayout gameTagView;

    /**
     * Background colors for the label tags, picked by tag index modulo the array length; with 9
     * tags, the eighth (index 7) wraps back to the first color.
     */
    private int[] tagColors = {R.color.class_color6,
            R.color.class_color7,
            R.color.class_color8,
            R.color.class_color9,
            R.color.class_color3,
            R.color.class_color4,
            R.color.class_color5};
    /**
     * Game currently bound to the row. It stays null until setGameBean runs, and the attach,
     * detach and click handlers check for null before using it.
     */
    private GameBean gameBean;

    private static final String TAG = BTListGameItem.class.getSimpleName();

    public BTListGameItem(Context context) {
        super(context);
        initView();
    }

    public BTListGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BTListGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {

        // The constructors run this before the view has a parent, when getLayoutParams normally
        // returns null, so full-width, wrap-height params are created; if params already exist
        // they are changed in place instead.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The layout is inflated into this view itself, and binding must come after that, because
        // the binding requires every bound id to be present.
        LayoutInflater.from(getContext()).inflate(R.layout.item_bt_game_268, this, true);
        ButterKnife.bind(this);

    }

    @Override
    public void setGameBean(GameBean bean) {
        // Unregister from the previously bound game first; otherwise a reused row would keep
        // receiving download events for a game it no longer shows.
        if (this.gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(this.gameBean.getGameid(), this);
        }
        this.gameBean = bean;

        llList.setVisibility(View.VISIBLE);
        lineList.setVisibility(View.VISIBLE);
        // The status text is set from the current task state before the listener is added, so the
        // row is correct even if no further event arrives.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(bean.getGameid()));
        TasksManager.getInstance().addDownloadListener(bean.getGameid(), this);

        tvListGameName.setText(bean.getGamename());
        addTags(bean.getLabel());
        tvListDiscount.setVisibility(View.GONE);

        GlideDisplay.display(ivListIcon, bean.getIcon(), R.mipmap.icon_load);
    }

    private void addTags(String labels) {
        // Old tags are cleared first so a rebound row never mixes labels; a null or empty label
        // string leaves the tag area empty.
        gameTagView.removeAllViews();
        if (TextUtils.isEmpty(labels))
            return;
        // Labels are comma separated, so "a,b,c" yields three tag views, each with 4dp side
        // margins and a rounded colored background.
        String[] tags = labels.split(",");
        if (tags.length <= 0)
            return;
        for (int i = 0; i < tags.length; i++) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtil.dp2px(getContext(), 4), 0, SizeUtil.dp2px(getContext(), 4), 0);

            TextView tag = new TextView(getContext());
            // Horizontal padding is 9dp and vertical padding is a third of that; at a density of 3
            // this is 27px and 9px.
            int px_10 = SizeUtil.dp2px(getContext(), 9);
            tag.setPadding(px_10, px_10 / 3, px_10, px_10 / 3);
            tag.setTextColor(Color.parseColor("#FFFFFFFF"));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tag.setText(tags[i]);
            tag.setGravity(Gravity.CENTER_VERTICAL);
            tag.setLines(1);
            tag.setBackgroundDrawable(ImageUtil.createRoundedBackground(getContext(), SizeUtil.dp2px(getContext(), 10), tagColors[i % tagColors.length]));
            gameTagView.addView(tag, layoutParams);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-register when the row returns to the window, because detaching removed the listener.
        // Rows that have never been bound skip this step.
        if (gameBean != null) {
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detached rows stop listening, so off-screen rows no longer update their status text from
        // download events.
        if (gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
        }
    }

    @Override
    public void onDownloadProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // Progress and pending states show the status text with a percent sign appended. Only
        // progress also refreshes the download manager screen when the row is shown there.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(model.getGameId()) + "%");
        notifyDownloadManager();
    }

    @Override
    public void onDownloadPending(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(model.getGameId()) + "%");
    }

    @Override
    public void onDownloadFinished(TasksManagerModel model) {
        // Unlike progress, the finished, paused, error, refresh and reset handlers look up status
        // by the bound game id rather than the model's id, and they add no percent sign.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
        notifyDownloadManager();
    }

    @Override
    public void onDownloadPaused(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadError(TasksManagerModel model, Throwable throwable) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadRequested(final TasksManagerModel model, boolean shouldPauseAll) {

        // When shouldPauseAll is set, no download starts. The hint dialog only offers to open
        // SettingActivity, and cancelling it does nothing.
        if (shouldPauseAll) {
            new Open4gDownHintDialog().show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // With no existing task, a new one is filled from the bound game and passed to
            // requestDownload to fetch an address. An existing task is started directly.
            if (model == null) {
                TasksManagerModel model1 = new TasksManagerModel();
                model1.setGameId(gameBean.getGameid());
                model1.setGameIcon(gameBean.getIcon());
                model1.setGameName(gameBean.getGamename());
                model1.setNetType(shouldPauseAll ? 0 : 1);

                requestDownload(model1);
            } else {
                DownloadHelper.start(model);
            }
        }
    }

    private void requestDownload(final TasksManagerModel model) {

        // The request carries only the game id, serialized to JSON. The callback is given the auth
        // key of these same params.
        GameDownRequestBean bean = new GameDownRequestBean();
        bean.setGameid(model.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        final HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameDownResult data) {

                handleGameDownResult(data);
            }

            public void handleGameDownResult(final GameDownResult result) {
                // A null result, or a missing or empty address list, shows a no-address message
                // and starts nothing.
                if (result == null || result.getList() == null || result.getList().size() == 0) {
                    T.show(BTListGameItem.this.getContext(), "暂无下载地址");
                    return;
                }

                // With exactly one address, type "1" with a non-empty URL is downloaded directly.
                // Any other type opens the URL in WebViewActivity, titled as a game download page.
                if (result.getList().size() == 1) {
                    GameDownResult.GameDown gd = result.getList().get(0);
                    if ("1".equals(gd.getType())) {
                        if (!TextUtils.isEmpty(gd.getUrl())) {
                            model.setUrl(gd.getUrl());
                            // The download count is stored as text; for example, a downcnt of 120
                            // becomes "120".
                            model.setDownCount("" + result.getDowncnt());
                            DownloadHelper.start(model);
                        } else {
                            T.show(BTListGameItem.this.getContext(), "暂无下载地址");
                        }
                    } else {
                        WebViewActivity.start(BTListGameItem.this.getContext(), "游戏下载", gd.getUrl());
                    }
                    return;
                }
                // With two or more addresses, the user picks one, and the chosen URL is stored and
                // started the same way as a single type "1" address.
                DownAddressSelectDialogUtil.showSelectDialog(BTListGameItem.this.getContext(), result.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                    @Override
                    public void onSelect(String url) {
                        model.setUrl(url);
                        model.setDownCount("" + result.getDowncnt());
                        DownloadHelper.start(model);
                    }
                });
            }
        };

        // A loading indicator is shown while the request runs, and the user cannot cancel it.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);

        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(), callback);
    }

    private void notifyDownloadManager() {
        Context context = getContext();
        // Only a row whose context is DownloadManagerActivity triggers a refresh; in any other
        // screen this does nothing.
        if (context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).refreshData();
        }
    }

    @Override
    public void onDownloadRefresh() {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @Override
    public void onDownloadReset() {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    @OnClick({R.id.game_list_item, R.id.tv_down_status})
    public void onClick(View v) {
        // Tapping the whole row opens the game detail page. Tapping the status text hands the game
        // id and this row, as listener, to DownloadHelper. Both ignore clicks that come before a
        // game is bound.
        switch (v.getId()) {
            case R.id.game_list_item:
                if (gameBean != null) {
                    GameDetailV4Activity.launch(getContext(), gameBean.getGameid());
                }
                break;
            case R.id.tv_down_status:
                if (gameBean != null) {
                    DownloadHelper.handleClick(gameBean.getGameid(), this);
                }
                break;
        }
    }

}
