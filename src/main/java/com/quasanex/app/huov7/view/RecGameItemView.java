/*
 * Shows one recommended game as a list row and ties that row to the download system. setGameBean
 * fills the icon, name, type and size, registers the view with TasksManager under the game id, and
 * picks what the action button does. Attach and detach add and remove the same registration, so
 * only attached rows get download callbacks. When a download is requested with no task yet,
 * requestDownload asks the server for addresses and then starts the download, opens a web page or
 * lets the user pick one address. Progress and finish events refresh the download manager screen
 * when that activity hosts the view.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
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
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RecGameItemView extends BaseDownView {
    private static final String TAG = RecGameItemView.class.getSimpleName();
    /**
     * The game currently shown, or null before the first bind; it supplies the id for listener
     * registration and the data for click handling.
     */
    private GameBean gameBean;

    @BindView(R.id.iv_game_icon)
    RoundedImageView ivGameIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_game_type)
    TextView tvGameType;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.tv_down)
    TextView tvDown;

    public RecGameItemView(Context context) {
        super(context);
        initView();
    }

    public RecGameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecGameItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }



    /**
     * Forces full width and wrap-content height, then inflates the row layout into this view and
     * binds the annotated fields, so every constructor leaves the child views ready.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_rec_item, this, true);
        ButterKnife.bind(this);
    }

    public void setGameBean(final GameBean gameBean){
        // The old game's listener must be removed before the field is replaced, because removal
        // needs the previous game id.
        if (this.gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(this.gameBean.getGameid(), this);
        }
        this.gameBean = gameBean;
        tvName.setText(gameBean.getGamename());
        // The type label is cleared first so a rebind whose type list has no gtype 2 entry does
        // not keep the previous game's text.
        tvGameType.setText("");
        if (gameBean.getType() != null) {
            for (TypeBean typeBean : gameBean.getType()) {
                if (typeBean.getGtype() == 2) {
                    tvGameType.setText(typeBean.getName());
                    break;
                }
            }
        }
        // The label is hidden whenever no gtype 2 entry was found, for example a null type list or
        // one holding only other gtypes.
        tvGameType.setVisibility(TextUtils.isEmpty(tvGameType.getText()) ? GONE : VISIBLE);
        tvGameSize.setText(gameBean.getSize());
        // Registers this view for download callbacks on the new game id; onAttachedToWindow adds
        // the same registration again after a detach.
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(),this);
        GlideDisplay.display(ivGameIcon, gameBean.getIcon(), R.mipmap.ic_launcher);
        onBindComplete();
        // For classify 5 the button opens GameWebViewActivity with down_url; other games get a
        // plain label instead.
        if (gameBean.getClassify() == 5){
            tvDown.setText("开始");
            tvDown.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameWebViewActivity.start(getContext(), "",gameBean.getDown_url(), 5, true);
                }
            });
        } else {
            tvDown.setText("下载");
            // Clearing the listener stops a row bound earlier to a classify 5 game from keeping
            // that game's web launch.
            tvDown.setOnClickListener(null);
        }
    }

    private void onBindComplete() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gameBean != null) {
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid(),this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(),this);
        }
    }

    @Override
    public void onDownloadPending(TasksManagerModel model,int soFarBytes, int totalBytes) {

    }

    @Override
    public void onDownloadProgress(TasksManagerModel model,int soFarBytes, int totalBytes) {
        notifyDownloadManager();
    }

    @Override
    public void onDownloadFinished(TasksManagerModel model) {
        notifyDownloadManager();
    }

    @Override
    public void onDownloadPaused(TasksManagerModel model,int soFarBytes, int totalBytes) {

    }

    @Override
    public void onDownloadRefresh() {

    }

    @Override
    public void onDownloadReset() {

    }

    @Override
    public void onDownloadError(TasksManagerModel model,Throwable throwable) {
    }

    /**
     * A hint request opens Open4gDownHintDialog, whose confirm opens SettingActivity; otherwise a
     * missing task gets addresses from the server and an existing task is restarted.
     */
    @Override
    public void onDownloadRequested(TasksManagerModel model,boolean showHint) {
        if(showHint){
            new Open4gDownHintDialog().show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onCancel() {}
            });
        }else if (model == null) {
            // A new task is built from the bound game; gameBean must not be null here.
            model = new TasksManagerModel();
            model.setGameId(gameBean.getGameid());
            model.setGameIcon(gameBean.getIcon());
            model.setGameName(gameBean.getGamename());
            // showHint is always false in this branch, so the net type set here is always 1.
            model.setNetType(showHint?0:1);
            model.setGameDesc(gameBean.getOneword());
            requestDownload(model);
        }else{
            // An existing task already holds its URL, so it restarts without another server
            // request.
            DownloadHelper.start(model);
        }

    }

    /**
     * Posts the game id as JSON to game/down and passes the decoded GameDownResult to
     * handleResult, which fills in the model's URL before any download starts.
     */
    private void requestDownload(final TasksManagerModel model){
        GameDownRequestBean gameDownRequestBean = new GameDownRequestBean();
        gameDownRequestBean.setGameid(model.getGameId());

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameDownRequestBean));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(GameDownResult data) {
                handleResult(data);
            }

            public void handleResult( GameDownResult data){
                // A null result, a null list or an empty list all end in the same toast.
                if (data != null && data.getList() != null &&data.getList().size() != 0) {
                    if (data.getList().size()==1) { //1个地址
                        GameDownResult.GameDown gd = (GameDownResult.GameDown) data.getList().get(0);
                        // With one address, type "1" starts a direct download with the download
                        // count; any other type opens the URL in WebViewActivity.
                        if("1".equals(gd.getType())){
                            if(!TextUtils.isEmpty(gd.getUrl())){
                                model.setUrl(gd.getUrl());
                                model.setDownCount(""+data.getDowncnt());
                                DownloadHelper.start(model);
                            }else {
                                T.show(RecGameItemView.this.getContext(), "暂无下载地址");
                            }
                        }else {
                            WebViewActivity.start(RecGameItemView.this.getContext(), "游戏下载", gd.getUrl());
                        }

                    } else { //多个地址
                        // With two or more addresses the user picks one in a dialog, and the
                        // chosen URL and download count go into the same model before it starts.
                        DownAddressSelectDialogUtil.showSelectDialog(RecGameItemView.this.getContext(), data.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                            @Override
                            public void onSelect(String url) {
                                model.setUrl(url);
                                model.setDownCount(""+data.getDowncnt());
                                DownloadHelper.start(model);
                            }
                        });
                    }
                } else {
                    T.show(RecGameItemView.this.getContext(), "暂无下载地址");
                }
            }

        };
        // The loading indicator stays up and cannot be cancelled until the request ends.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(), callback);
    }


    /**
     * Only runs the refresh when the view's context is a DownloadManagerActivity; in any other
     * host, progress and finish events do nothing here.
     */
    private void notifyDownloadManager() {
        Context context = getContext();
        if (context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).refreshData();
        }
    }

    /**
     * A tap on the row opens the game detail screen, with the H5 flag true only for classify 5;
     * nothing happens before a game is bound.
     */
    @OnClick({R.id.game_list_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_list_item:
                if (gameBean != null) {
                    if (gameBean.getClassify() == 5) {
                        GameDetailV4Activity137.launchWithH5Flag(getContext(), gameBean.getGameid(), true);
                    } else {
                        GameDetailV4Activity137.launchWithH5Flag(getContext(), gameBean.getGameid(), false);
                    }
                }
                break;
                default:
        }
    }
}
