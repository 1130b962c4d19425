/*
 * Renders the top block of a list from one AndAppSlideBean: an auto-turning image banner, two
 * entry views and an option grid. newViewHolder inflates the block and passes showOptions so the
 * holder shows or hides gvOption and llOptionLine. It also applies bannerHeight to the banner
 * container when setBannerHeight has set a nonzero value. bindItem wires the service and task
 * views only inside MainActivity, loads the slides into the ConvenientBanner, routes a slide tap
 * by its type, and starts or stops auto-turning by slide count.
 */
package com.quasanex.app.huov8.provider;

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
import com.quasanex.app.huov7.provider.NetImageHolderView;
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

public class TjAdTopViewProvider268 extends ItemViewProvider {
    /**
     * 广告位高度
     */
    private int bannerHeight;
    /**
     * Passed to each holder at creation to set the visibility of gvOption and llOptionLine.
     */
    private boolean showOptions = true;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ViewHolder) holder, (BannerBean.DataBean.AndAppSlideBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tj_module_top_268, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, showOptions);

        // bannerHeight is read only here, at holder creation, so setBannerHeight affects only
        // holders created after it is called; 0 leaves the layout's own height.
        if (bannerHeight != 0) {

            ViewGroup.LayoutParams layoutParams = viewHolder.rlBanner.getLayoutParams();
            // Params can be null before the view has a parent; the new params use MATCH_PARENT
            // width.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
            } else {
                layoutParams.height = bannerHeight;
            }
            viewHolder.rlBanner.setLayoutParams(layoutParams);
        }

        return viewHolder;
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull final BannerBean.DataBean.AndAppSlideBean slide) {

        final Context context = holder.itemView.getContext();
        // Listeners are set only when the row's context is MainActivity; under any other host
        // these two views get no click handler from this method.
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
        // setPages returns the banner, so the click listener is chained onto the same
        // ConvenientBanner; slide.getList() is used both for the pages and for the position lookup
        // on tap.
        holder.convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetImageHolderView createHolder() {
                return new NetImageHolderView();
            }
        }, slide.getList()).
                setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        BannerBean.DataBean.AndAppSlideBean.ListBean listBean = slide.getList().get(position);
                        // The type is turned into a String before comparing, so this works whether
                        // getType returns a number or text. Type 1 opens the slide URL in
                        // WebViewActivity with an empty title; types 2 to 4 open
                        // GameDetailV4Activity137, GiftDetailActivity or CouponDetailActivity with
                        // getTarget as text; any other type does nothing.
                        if ("1".equals("" + listBean.getType())) {
                            WebViewActivity.start(context, "", listBean.getUrl());
                        } else if ("2".equals("" + listBean.getType())) {
                            GameDetailV4Activity137.launch(context, listBean.getTarget() + "");
                        } else if ("3".equals("" + listBean.getType())) {
                            GiftDetailActivity.start(context, listBean.getTarget() + "");
                        } else if ("4".equals("" + listBean.getType())) {
                            CouponDetailActivity.start(context, listBean.getTarget() + "");
                        }
                    }
                });
        // Turning state changes only when the banner is not already turning, so rebinding a
        // turning banner leaves its timer alone. Otherwise, more than one slide starts a 3000 ms
        // cycle, and zero or one slide stops it.
        if (!holder.convenientBanner.isTurning()) {
            if (slide.getList().size() > 1) {
                holder.convenientBanner.startTurning(3000L);
            } else {
                holder.convenientBanner.stopTurning();
            }
        }
    }

    public void setBannerHeight(int height) {
        this.bannerHeight = height;
    }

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

        @BindView(R.id.ll_option_line)
        LinearLayout llOptionLine;

        ViewHolder(View itemView, boolean showOptions) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            gvOption.setVisibility(showOptions ? View.VISIBLE : View.GONE);
            llOptionLine.setVisibility(showOptions ? View.VISIBLE : View.GONE);
        }
    }

}
