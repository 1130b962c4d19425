/*
 * A list-item view that shows one game's icon, name, size, and either a tag or a play button, and
 * reports that game's download state in the tv_book label. While attached to a window it registers
 * with TasksManager as a download listener, keyed by the game id string. setGameBean moves that
 * registration when a new bean arrives. The download callbacks rewrite the label, and some also
 * refresh DownloadManagerActivity when it hosts the view. A download request with no task model
 * posts to game/down, then starts a download, opens a web page or shows an address picker
 * depending on the reply. Tapping the item opens the game detail screen.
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

public class NewRmdGameItem extends BaseDownView{
    private final static String TAG = NewRmdGameItem.class.getSimpleName();
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_date)
    TextView tvGameDate;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * The game being shown; it supplies the listener key and the id used by most callbacks, and
     * stays null until setGameBean is called.
     */
    private GameBean gameBean;

    public NewRmdGameItem(Context context) {
        super(context);
        // All three constructors end in initView, so the layout is inflated and the fields are
        // bound whichever constructor the inflater picks.
        initView();
    }

    public NewRmdGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewRmdGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Forces full width and wrap-content height: with no params yet a new set is attached,
        // otherwise the existing object is edited in place.
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        if(lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
        }else{
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // attachToRoot is true so the layout's views become children of this view;
        // ButterKnife.bind must come after, because the binding finds its ids among those
        // children.
        LayoutInflater.from(getContext())
                .inflate(R.layout.item_main_new_game_book, this, true);
        ButterKnife.bind(this);
    }

    public void setGameBean(final GameBean bean) {
        // A non-null window token means the view is attached; only then is the listener moved from
        // the old game id to the new one, otherwise onAttachedToWindow registers it later.
        boolean attached = getWindowToken() != null;
        if(attached && gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(gameBean.getGameid() + "", this);
        }
        this.gameBean = bean;
        if(attached && bean != null) {
            TasksManager.getInstance().addDownloadListener(bean.getGameid() + "", this);
        }
        GlideDisplay.display(ivGameImg,bean.getIcon(),R.mipmap.icon_load);
        tvGameName.setText(bean.getGamename());
        tvGameDate.setText(bean.getSize());

        tvBook.setEnabled(false);
        // Classify 5 games are played in a web view: the play button opens the bean's down_url in
        // GameWebViewActivity and the tag label is hidden.
        if(bean.getClassify() == 5) {
            tvPlay.setText("开始");
            tvPlay.setVisibility(VISIBLE);
            tvPlay.setEnabled(true);
            tvPlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameWebViewActivity.start(getContext(),"",bean.getDown_url(),5,true);

                }
            });

            tvBook.setVisibility(GONE);
        }else {
            tvPlay.setVisibility(GONE);
            // The listener is cleared because this view may earlier have shown a classify-5 bean.
            tvPlay.setOnClickListener(null);
            // A non-empty finetag wins; otherwise each type whose gtype is not 1 overwrites the
            // text, so the last one shows, e.g. gtypes 1 "A", 2 "B", 3 "C" give "C".
            if (!TextUtils.isEmpty(bean.getFinetag())) {
                tvBook.setText(bean.getFinetag());
                tvBook.setVisibility(View.VISIBLE);
            } else if (bean.getType() != null) {
                for (TypeBean bean1 : bean.getType()) {
                    if (bean1.getGtype() != 1) {
                        tvBook.setText(bean1.getName());
                        tvBook.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    public void setDiscount(float discount){
        // Only values strictly between 0 and 1 show the badge; 0, 1, negatives and NaN fail the
        // test and hide it.
        if(!(discount > 0 && discount < 1)) {
            tvDiscount.setVisibility(View.GONE);
            return;
        }
        // discount*1000 is rounded, then divided by 100, so 0.853 gives 853 and "8.53折", while 0.8
        // prints as "8.0折".
        tvDiscount.setVisibility(View.VISIBLE);
        // e.g. 0.85 is shown as "8.5折"
        tvDiscount.setText(Math.round(discount*1000)/100f+"折");

    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(gameBean != null) {
            // Registration is keyed by the game id as a string, and unregistering uses the same
            // key. A bean set while the view is attached is registered in setGameBean.
            TasksManager.getInstance().addDownloadListener(gameBean.getGameid() + "", this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Uses the same string key as registration so TasksManager stops calling back into a
        // detached view.
        if(gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(gameBean.getGameid() + "", this);
        }
    }

    @Override
    public void onDownloadProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // Progress and pending append "%" and look up status by the model's game id; the other
        // callbacks use gameBean's id and no suffix.
        tvBook.setText(TasksManager.getInstance().getStatusText(model.getGameId())+"%");
        // Only progress and finished refresh the download manager screen.
        refreshManagerActivity();
    }

    @Override
    public void onDownloadPending(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvBook.setText(TasksManager.getInstance().getStatusText(model.getGameId())+"%");
    }

    @Override
    public void onDownloadFinished(TasksManagerModel model) {
        tvBook.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()+""));
        refreshManagerActivity();
    }

    @Override
    public void onDownloadPaused(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvBook.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()+""));
    }

    @Override
    public void onDownloadError(TasksManagerModel model, Throwable e) {
        tvBook.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()+""));
    }

    @Override
    public void onDownloadRequested(TasksManagerModel model, boolean is4g) {
        // On a 4G request no download starts: the dialog offers the settings screen, and
        // cancelling does nothing.
        if(is4g) {
            Open4gDownHintDialog dialog = new Open4gDownHintDialog();
            dialog.show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }
                @Override
                public void onCancel() {

                }
            });
        }else {
            // With no task model yet, one is built from gameBean and its URL is fetched; NetType
            // is always 1 here, since is4g is false in this branch.
            if(model == null) {
                TasksManagerModel model1 = new TasksManagerModel();
                model1.setGameId(gameBean.getGameid() + "");
                model1.setGameIcon(gameBean.getIcon());
                model1.setGameName(gameBean.getGamename());
                model1.setNetType(is4g ? 0 : 1);
                requestDownloadUrl(model1);
            }else{
                // An existing task model already holds its URL, so the download starts directly.
                DownloadHelper.start(model);
            }
        }

    }

    @OnClick(R.id.ll_item)
    public void onClick(View view) {
        switch (view.getId()) {
            // The whole item opens the detail screen, passing true as the H5 flag for classify 5
            // and false otherwise.
            case R.id.ll_item:
                if(gameBean != null) {
                    if (gameBean.getClassify() == 5) {
                        GameDetailV4Activity137.launchWithH5Flag(getContext(), gameBean.getGameid(), true);
                        return;
                    }
                    GameDetailV4Activity137.launchWithH5Flag(getContext(), gameBean.getGameid(), false);
                }
                break;
            case R.id.tv_book:
                if(gameBean != null) {
                    // Hands the game id and this view to DownloadHelper.handleClick.
                    DownloadHelper.handleClick(gameBean.getGameid()+"",this);
                }
                break;
        }
    }

    /**
     * The game id goes as a JSON body, and the auth key from the same HttpParamsBuild is given to
     * the callback for the reply; a loading indicator that cannot be cancelled shows during the
     * post.
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean gameInfo = new GameDownRequestBean();
        gameInfo.setGameid(model.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameInfo));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(),httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameDownResult data) {
                handleResult(data);
            }
            // type "1" is a direct download link; other types are opened in a web page
            public void handleResult(final GameDownResult result){
                // A null result, an empty list, or a single type "1" entry with an empty URL shows
                // "no download address"; a single entry of any other type opens in
                // WebViewActivity.
                if (result != null) {
                    if(result.getList() == null || result.getList().size() == 0){
                        T.show(NewRmdGameItem.this.getContext(),"暂无下载地址");
                    }else{
                        if(result.getList().size() == 1){
                            GameDownResult.GameDown game = result.getList().get(0);
                            // A single type "1" entry with a URL fills the model's url and
                            // download count, then starts the download.
                            if("1".equals(game.getType())){
                                if(!TextUtils.isEmpty(game.getUrl())){
                                    model.setUrl(game.getUrl());
                                    model.setDownCount(result.getDowncnt()+"");
                                    DownloadHelper.start(model);
                                }else{
                                    T.show(NewRmdGameItem.this.getContext(),"暂无下载地址");
                                }

                            }else{
                                WebViewActivity.start(NewRmdGameItem.this.getContext(),"游戏下载",game.getUrl());
                            }
                        }else{
                            // With several entries the user picks one, and the chosen URL and the
                            // reply's download count go onto the same model before the download
                            // starts.
                            DownAddressSelectDialogUtil.showSelectDialog(NewRmdGameItem.this.getContext(), result.getList(),
                                    new DownAddressSelectDialogUtil.SelectAddressListener() {
                                        @Override
                                        public void onSelect(String url) {
                                            model.setUrl(url);
                                            model.setDownCount(result.getDowncnt()+"");
                                            DownloadHelper.start(model);
                                        }
                                    });
                        }

                    }
                } else {
                    T.show(NewRmdGameItem.this.getContext(),"暂无下载地址");
                }


            }

        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"),httpParamsBuild.getHttpParams(),callback);
    }
    /**
     * Acts only when the view's context is the DownloadManagerActivity itself; otherwise nothing
     * happens.
     */
    private void refreshManagerActivity() {
        Context context = getContext();
        if(context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).refreshData();
        }
    }

    @Override
    public void onDownloadReset() {
        // Reset and refresh re-read the status text for the current game without a percent sign.
        tvBook.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()+""));
    }

    @Override
    public void onDownloadRefresh() {
        tvBook.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()+""));
    }
}
