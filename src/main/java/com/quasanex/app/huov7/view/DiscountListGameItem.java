/*
 * Renders one game row in a discount list and links it to the download manager. setGameBean fills
 * the row from a GameBean and picks a layout: discount, type and size when getIs_bt() == 1,
 * colored tags otherwise, and an H5 override for classify 5. It also moves this view's download
 * listener from the previous game's id to the new one, and attach and detach add and remove that
 * listener again. When a download is requested, onDownloadRequested either shows a mobile-data
 * hint, starts an existing task, or builds a new task and asks the server for its address through
 * requestDownloadUrl. Tapping the row opens the game detail screen.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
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

/**
 * 折扣
 */

public class DiscountListGameItem extends MainGameView {
    private static final String TAG = DiscountListGameItem.class.getSimpleName();

    @BindView(R.id.iv_list_icon)
    RoundedImageView ivListIcon;
    @BindView(R.id.tv_list_game_name)
    TextView tvListGameName;
    @BindView(R.id.tv_list_discount)
    TextView tvListDiscount;
    @BindView(R.id.ll_list_game_name)
    LinearLayout llListGameName;
    @BindView(R.id.tv_list_type)
    TextView tvListType;
    @BindView(R.id.tv_list_oneword)
    TextView tvListOneword;
    @BindView(R.id.tv_goto)
    TextView tvGoto;
    @BindView(R.id.tv_gift_tag)
    TextView tvGiftTag;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.line_list)
    View lineList;
    @BindView(R.id.game_list_item)
    LinearLayout gameListItem;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.gameTagView)
    RebateGameTagView gameTagView;
    @BindView(R.id.tv_tag_mark)
    TextView tvTagMark;
    @BindView(R.id.tv_customize)
    TextView tvCustomize;
    /**
     * Game currently shown; it is null until the first setGameBean, and the attach, detach and
     * click handlers check it before use.
     */
    private GameBean gameBean;

    public DiscountListGameItem(Context context) {
        super(context);
        initView();
    }

    public DiscountListGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DiscountListGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Layout params are set before inflating so the row fills its parent's width and wraps its
     * height even when it is built from code without params. Inflating with attachToRoot true
     * makes this view the parent of the item layout, and ButterKnife.bind must come after that so
     * the bound ids exist.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.item_discount_game_268, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void setGameBean(final GameBean gameBean) {
        if (this.gameBean != null) {
            TasksManager.getInstance().removeDownloadListener(this.gameBean.getGameid(), this);
        }
        this.gameBean = gameBean;
        llList.setVisibility(VISIBLE);
        lineList.setVisibility(VISIBLE);

        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(),this);
        tvListGameName.setText(gameBean.getGamename());
        GlideDisplay.display(ivListIcon,gameBean.getIcon(), R.mipmap.icon_load);
        if(gameBean.getIs_bt() == 1) {
            gameTagView.setVisibility(GONE);
            llInfo.setVisibility(VISIBLE);
            tvListOneword.setVisibility(VISIBLE);
            tvTagMark.setVisibility(GONE);
            // The badge appears only for a discount strictly between 0 and 1, but its text is
            // built from getFirst_discount(). That value is scaled by 1000, rounded and divided by
            // 100, so 0.456 becomes 456 and shows "4.56折".
            if(gameBean.getDiscount() > 0 && gameBean.getDiscount() < 1) {
                tvListDiscount.setVisibility(VISIBLE);
                tvListDiscount.setText(Math.round(gameBean.getFirst_discount() * 1000) / 100f + "折");
            }else {
                tvListDiscount.setVisibility(GONE);
            }

            // Only the first type's name is shown; a null or empty type list leaves the label
            // blank.
            tvListType.setText(gameBean.getType()!=null && gameBean.getType().size()!=0?gameBean.getType().get(0).getName():"");
            tvSize.setText(gameBean.getSize()+"·");
            tvListOneword.setText(gameBean.getOneword());
        }else {
            gameTagView.setVisibility(VISIBLE);
            llInfo.setVisibility(GONE);
            tvListOneword.setVisibility(GONE);
            tvListDiscount.setVisibility(GONE);
            tvTagMark.setVisibility(GONE);
            // Tags are cleared first because a reused row still holds the previous game's tags.
            gameTagView.clearTags();
            if (gameBean.getType()!= null) {
                // Types with gtype 1 become colored tags, with "#" put in front of the server's
                // color values. Every other type fills the single mark label, so when several of
                // them are present the last one wins.
                for (TypeBean typeBean : gameBean.getType()) {
                    if(typeBean.getGtype()==1){
                        gameTagView.addTag(typeBean.getName(),"#"+typeBean.getFont_color(),"#"+typeBean.getBg_color());
                    }else {
                        tvTagMark.setText(typeBean.getName());
                        tvTagMark.setVisibility(VISIBLE);
                    }
                }
            }
            gameTagView.showTags();
        }
        // The button is disabled by default so that a click listener left by an earlier H5 bind on
        // this reused row cannot fire; only the classify 5 branch enables it again.
        tvGoto.setEnabled(false);
        tvGiftTag.setVisibility(GONE);
        // Classify 5 overrides the layout chosen above: info and tags are hidden and the one-line
        // intro is shown. Only an H5 game shows the gift tag.
        if(gameBean.getClassify() == 5){//H5游戏
            llInfo.setVisibility(GONE);
            tvListOneword.setText(gameBean.getOneword());
            tvListOneword.setVisibility(VISIBLE);
            gameTagView.setVisibility(GONE);
            tvGoto.setText("开始");
            tvGoto.setEnabled(true);
            tvGoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the game's down_url in the in-app game web view instead of downloading
                    // it.
                    GameWebViewActivity.start(getContext(),"",gameBean.getDown_url(),5,true);
                }
            });
            if (gameBean.getGift_cnt() > 0) {
                tvGiftTag.setVisibility(VISIBLE);
            } else {
                tvGiftTag.setVisibility(GONE);
            }
        }
        // The custom tag label is shown only when getDiy_tag() is non-empty.
        if(!gameBean.getDiy_tag().isEmpty()){
            tvCustomize.setText(gameBean.getDiy_tag());
            tvCustomize.setVisibility(VISIBLE);
        }else {
            tvCustomize.setVisibility(GONE);
        }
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
    public void onDownloadPending(TasksManagerModel tasksManagerModel, int soFarBytes, int totalBytes) {
        refreshDownloadList();
    }

    @Override
    public void onDownloadProgress(TasksManagerModel tasksManagerModel, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onDownloadFinished(TasksManagerModel tasksManagerModel) {
        refreshDownloadList();
    }

    @Override
    public void onDownloadPaused(TasksManagerModel tasksManagerModel, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onDownloadError(TasksManagerModel tasksManagerModel, Throwable throwable) {

    }

    @Override
    public void onDownloadRequested(TasksManagerModel tasksManagerModel,final boolean is4GTip48G) {
        if(is4GTip48G){
            new Open4gDownHintDialog().show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (tasksManagerModel == null) {
            TasksManagerModel manager = new TasksManagerModel();
            manager.setGameId(gameBean.getGameid());
            manager.setGameIcon(gameBean.getIcon());
            manager.setGameName(gameBean.getGamename());
            // This branch runs only when the flag is false, so the net type here is always 1.
            manager.setNetType(is4GTip48G?0:1);
            manager.setGameDesc(gameBean.getOneword());
            requestDownloadUrl(manager);
        } else {
            DownloadHelper.start(tasksManagerModel);
        }
    }

    /**
     * Posts the game id as JSON to the game/down endpoint and decodes the reply with the request's
     * auth key; handleResult then picks the next step from the number of addresses returned.
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean gameDownRequestBean = new GameDownRequestBean();
        gameDownRequestBean.setGameid(model.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameDownRequestBean));

        HttpCallbackDecode<GameDownResult> httpCallback = new HttpCallbackDecode<GameDownResult>(getContext(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameDownResult data) {
                handleResult(data);
            }

            // 处理下载地址，弹框展示，并开启下载
            public void handleResult(final GameDownResult result) {
                if (result != null) {
                    // A null result or an empty list shows the no-address toast and starts
                    // nothing.
                    if (result.getList() == null || result.getList().size() == 0) {
                        T.show(DiscountListGameItem.this.getContext(), "暂无下载地址");
                    } else if (result.getList().size() == 1) {
                        GameDownResult.GameDown gameDown = (GameDownResult.GameDown) result.getList().get(0);
                        // With one address, type "1" is a direct file URL, which is started after
                        // the download count is copied onto the model; any other type is opened as
                        // a web page instead.
                        if ("1".equals(gameDown.getType())) {
                            if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                model.setUrl(gameDown.getUrl());
                                model.setDownCount(result.getDowncnt()+"");
                                DownloadHelper.start(model);
                            } else {
                                T.show(DiscountListGameItem.this.getContext(), "暂无下载地址");
                            }
                        } else {
                            // 跳转网页
                            WebViewActivity.start(DiscountListGameItem.this.getContext(), "游戏下载", gameDown.getUrl());
                        }
                    } else {
                        // 弹框展示所有下载地址
                        DownAddressSelectDialogUtil.showSelectDialog(DiscountListGameItem.this.getContext(), result.getList(), new
                                DownAddressSelectDialogUtil.SelectAddressListener() {

                                    // With several addresses, the user picks one in a dialog, and
                                    // that choice becomes the model's URL before the download
                                    // starts.
                                    @Override
                                    public void onSelect(String selectAddress) {
                                        model.setUrl(selectAddress);
                                        model.setDownCount(result.getDowncnt()+"");
                                        DownloadHelper.start(model);
                                    }
                                });
                    }
                } else {
                    T.show(DiscountListGameItem.this.getContext(), "暂无下载地址");
                }
            }

        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        // A loading indicator stays up while the request runs, and the user cannot cancel it.
        httpCallback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("game/down"),httpParamsBuild.getHttpParams(),
                httpCallback);
    }

    /**
     * Only a DownloadManagerActivity host is refreshed; in any other context the call does
     * nothing.
     */
    private void refreshDownloadList() {
        Context context = getContext();
        if (context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).refreshData();
        }
    }

    @Override
    public void onDownloadRefresh() {

    }

    @Override
    public void onDownloadReset() {

    }

    @OnClick(R.id.game_list_item)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_list_item:
                if (gameBean != null) {
                    if(gameBean.getClassify() == 5){//H5游戏
                        GameDetailV4Activity137.launchWithH5Flag(getContext(),gameBean.getGameid(),true);
                    }else {
                        GameDetailV4Activity137.launchWithH5Flag(getContext(),gameBean.getGameid(),false);
                    }
                }
                break;
            case R.id.tv_down_status:
                if (gameBean != null) {
                    DownloadHelper.handleClick(gameBean.getGameid(),this);
                }
                break;

        }
    }
}
