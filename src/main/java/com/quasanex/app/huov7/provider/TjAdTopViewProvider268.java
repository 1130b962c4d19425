/*
 * Supplies a RecyclerView item, through the multitype ItemViewProvider contract, that shows an
 * auto-rotating image banner for one AndAppSlideBean, plus service and task shortcuts and an
 * option grid that can be hidden. onCreateViewHolder inflates the layout through
 * inflateViewHolder, which also applies a fixed banner height. onBindViewHolder hands off to
 * bindBanner, which feeds the slide list into the banner and routes each tap, by the tapped item's
 * type, to a web, game, gift or coupon screen. bannerHeight and showGridOptions are read only when
 * a holder is created, so binding never changes them.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.ui.MineTaskActivityYY;
import com.liang530.views.convenientbanner.ConvenientBanner;
import com.liang530.views.convenientbanner.holder.CBViewHolderCreator;
import com.liang530.views.convenientbanner.listener.OnItemClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTopViewProvider268 extends ItemViewProvider<BannerBean.DataBean.AndAppSlideBean,
        TjAdTopViewProvider268.ViewHolder> {


    // 所要截的banner高度
    private int bannerHeight;

    // 是否显示小按钮
    private boolean showGridOptions = true;

    public TjAdTopViewProvider268() {
    }


    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder,
                                    @NonNull BannerBean.DataBean.AndAppSlideBean slide) {
        bindBanner(holder, slide);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent still
        // supplies the layout params type.
        View view = inflater.inflate(R.layout.item_tj_module_top_268, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, showGridOptions);
        // If rlBanner has no params yet, new ones with match_parent width are built; otherwise
        // only the height is overwritten, so width and margins from the layout stay.
        if (bannerHeight != 0) {
            ViewGroup.LayoutParams layoutParams = viewHolder.rlBanner.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
            } else {
                layoutParams.height = bannerHeight;
            }
            viewHolder.rlBanner.setLayoutParams(layoutParams);
        }
        return viewHolder;
    }

    protected void bindBanner(@NonNull final ViewHolder holder, @NonNull final BannerBean.DataBean.AndAppSlideBean slide) {
        final Context context = holder.itemView.getContext();
        // The shortcut listeners are set only when the item sits inside MainActivity; in any other
        // host this method gives llService and llIntegral no listener.
        if (context instanceof MainActivity) {
            holder.llService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceActivity.start(v.getContext());
                }
            });

            holder.llIntegral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MineTaskActivityYY.start(v.getContext());
                }
            });
        }

        // bind data
        holder.convenientBanner.setPages(
                new CBViewHolderCreator() {

                    @Override
                    public Object createHolder() {
                        return createHolderView();
                    }

                    public NetImageHolderView createHolderView() {
                        return new NetImageHolderView();
                    }
                }, slide.getList()).setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                final BannerBean.DataBean.AndAppSlideBean.ListBean bean =
                        slide.getList().get(position);
                // The type is turned into a string by prepending "", so the check works for a
                // number or a string. For example, type 2 becomes "2" and opens the game detail
                // with the target as text. Types other than 1 to 4, including a null type (which
                // becomes "null"), do nothing.
                if ("1".equals("" + bean.getType())) {
                    WebViewActivity.start(context, "",
                            bean.getUrl());
                } else if ("2".equals("" + bean.getType())) {
                    GameDetailV4Activity137.launch(context, "" + bean.getTarget());
                } else if ("3".equals("" + bean.getType())) {
                    GiftDetailActivity.start(context, "" + bean.getTarget());
                } else if ("4".equals("" + bean.getType())) {
                    CouponDetailActivity.start(context,""+bean.getTarget());
                }

            }
        });

        // Rotation is only changed when the banner is not already turning, so rebinding a running
        // banner keeps its timer. With two or more pages it flips every 3000 ms; with one page or
        // none it stays still.
        if (!holder.convenientBanner.isTurning()) {
            if (slide.getList().size() > 1) {
                holder.convenientBanner.startTurning(3000L);
            } else {
                holder.convenientBanner.stopTurning();
            }
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and stay null until then.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;

        @BindView(R.id.rl_banner)
        RelativeLayout rlBanner;

        @BindView(R.id.ll_service)
        LinearLayout llService;
        @BindView(R.id.ll_integral)
        LinearLayout llIntegral;

        @BindView(R.id.gv_option)
        GridLayout gvOption;

        // 分类 start
        @BindView(R.id.ll_option_line)
        LinearLayout llOptionLine;
        // 分类 end

        ViewHolder(View itemView, boolean showGridOptions) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Visibility is set once per holder, so a recycled holder keeps the choice made when
            // it was created.
            gvOption.setVisibility(showGridOptions ? View.VISIBLE : View.GONE);
            llOptionLine.setVisibility(showGridOptions ? View.VISIBLE : View.GONE);
        }

    }
}
