/*
 * Renders the top block of a recommendation page: an auto-turning image banner and a row of
 * shortcut options. Two settings are read when a holder is created: showOptions, fixed by the
 * constructor, decides whether the options row is shown, and itemHeight, if set beforehand,
 * overrides the banner height. On bind, a banner click marks the chosen ad with the current h5Game
 * flag and hands it to AdImageUtil.openAd, while the shortcuts get click listeners only inside
 * MainActivity. GuideCallback turns a guide response into a web page or a failure toast.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GuideWebBean;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.AdImageUtil;
import com.quasanex.app.huov8.view.MBanner;
import com.game.sdk.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.views.convenientbanner.holder.CBViewHolderCreator;
import com.liang530.views.convenientbanner.listener.OnItemClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTopViewProvider extends ItemViewProvider<TjAdTop, TjAdTopViewProvider.ViewHolder> {

    /**
     * Defaults to true; it has no setter, so every holder this provider creates gets the value
     * given at construction.
     */
    private boolean showOptions = true;
    private boolean h5Game = false;
    public TjAdTopViewProvider(){}
    public TjAdTopViewProvider(boolean showOptions){
        this.showOptions = showOptions;
    }

    /**
     * Read when a banner is clicked, not when it is bound, so a change also affects rows that are
     * already bound.
     */
    public void setH5Game(boolean h5Game) {
        this.h5Game = h5Game;
    }

    /**
     * Zero, the default, keeps the layout's own banner height; a value only reaches holders
     * created after setItemHeight is called.
     */
    private int itemHeight;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tj_module_top, parent, false);
        ViewHolder viewHolder = new ViewHolder(root, showOptions);
        if(itemHeight != 0){
            ViewGroup.LayoutParams params = viewHolder.convenientBanner.getLayoutParams();
            // Without existing params a new pair is made with MATCH_PARENT width; otherwise only
            // the height is replaced and the width is kept.
            if(params == null){
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            }else {
                params.height = itemHeight;
            }
            viewHolder.convenientBanner.setLayoutParams(params);
        }
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdTop data) {
        bindData(holder, data);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull final TjAdTop data) {
        final Context context = holder.itemView.getContext();
        // Outside MainActivity this bind sets no listeners on the four shortcut views.
        if (context instanceof MainActivity){
            holder.llGameCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Game center and news both open CommentFragmentActivity, with 0 here and 2
                    // for news, and null as the third argument.
                    CommentFragmentActivity.start(v.getContext(), 0, null);
                }
            });
            holder.llNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentFragmentActivity.start(v.getContext(), 2, null);
                }
            });
            holder.llMakeMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MakeMoneyActivity.start(v.getContext());
                }
            });
            holder.ll_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RebateActivity.start(v.getContext());
                }
            });
        }

        // The banner pages and the click handler both read data.getBannerList(), so the clicked
        // position indexes the same list the banner shows.
        holder.convenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
            @Override
            public NetImageHolderView createHolder() {
                return new NetImageHolderView();
            }
        }, data.getBannerList())
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        AdImage adImage = data.getBannerList().get(position);
                        // The flag is stored on the AdImage object itself, so the item in the
                        // banner list keeps the last value written.
                        adImage.setH5game(h5Game);
                        AdImageUtil.openAd(context, adImage);
                    }
                });
        //开始自动翻页
        if(!holder.convenientBanner.isTurning()){
            // A banner that is already turning is left alone; otherwise more than one image starts
            // turning with 3000, and one image or none stops it.
            if(data.getBannerList().size() > 1){
                holder.convenientBanner.startTurning(3000);
            }else {
                holder.convenientBanner.stopTurning();
            }
        }


    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_banner)
        RelativeLayout rlBanner;
        @BindView(R.id.main_tjSearch)
        TextView mainTjSearch;
        @BindView(R.id.rl_goto_msg)
        RelativeLayout rlGotoMsg;
        @BindView(R.id.iv_tj_downManager)
        ImageView ivTjDownManager;
        @BindView(R.id.convenientBanner)
        MBanner convenientBanner;
        @BindView(R.id.ll_game_center)
        LinearLayout llGameCenter;
        @BindView(R.id.ll_news)
        LinearLayout llNews;
        @BindView(R.id.ll_make_money)
        LinearLayout llMakeMoney;
        @BindView(R.id.ll_play)
        LinearLayout ll_play;
        @BindView(R.id.ll_options)
        LinearLayout llOptions;

        ViewHolder(View itemView, boolean showOptions) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Visibility is set once per holder here, not on each bind.
            llOptions.setVisibility(showOptions?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Response handler for a guide request; its context field is used both for toasts and for
     * starting WebViewActivity.
     */
    static class GuideCallback extends HttpJsonCallBackDialog<GuideWebBean> {

        /**
         * 访问成功
         */
        @Override
        public void onDataSuccess(GuideWebBean data) {
            showGuide(data);
        }

        Context context;
        public void showGuide(GuideWebBean guideWebBean){
            // A null result or null data shows the failure toast; otherwise the data is shown in
            // WebViewActivity under a fixed title.
            if(guideWebBean == null || guideWebBean.getData() == null){
                T.showToast(context, "获取内容失败");
            }else {
                WebViewActivity.startWithData(context, "使用指南", guideWebBean.getData());
            }
        }

        @Override
        public void onJsonSuccess(int l, String s, String t) {
            T.showToast(context, "获取内容失败");
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String t) {
            T.showToast(context, "获取内容失败");
        }
    }
}
