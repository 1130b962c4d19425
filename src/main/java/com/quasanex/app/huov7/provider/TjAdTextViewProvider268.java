/*
 * Renders a row of rotating text ads from the text-slide part of a banner response. Each list
 * item's content becomes a SpannableStringBuilder in the same order, so the position the marquee
 * reports on a click indexes straight into items. The click then opens a web, game, gift or coupon
 * screen according to that item's type.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.view.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTextViewProvider268 extends ItemViewProvider<BannerBean.DataBean.AndAppTextAdSlideBean, TjAdTextViewProvider268.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recommand_ad_text_268, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BannerBean.DataBean.AndAppTextAdSlideBean data) {
        bindData(holder, data);
    }

    protected void bindData(@NonNull final ViewHolder holder, @NonNull final BannerBean.DataBean.AndAppTextAdSlideBean data) {
            List<SpannableStringBuilder> list = new ArrayList<>();
        final List<BannerBean.DataBean.AndAppTextAdSlideBean.ListBean> items = data.getList();
        for(BannerBean.DataBean.AndAppTextAdSlideBean.ListBean item : items){
            // This list must keep the order of items, because the click handler looks items up by
            // the marquee position.
            list.add(new SpannableStringBuilder(item.getContent()));
        }
        // An empty list leaves the marquee untouched, so a recycled holder keeps the items and
        // listener from an earlier bind.
        if (items.size() > 0) {
            holder.marqueeView.setItems(list);
            holder.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    BannerBean.DataBean.AndAppTextAdSlideBean.ListBean item = items.get(position);
                    // Prefixing "" compares the type as text, so this works whether getType
                    // returns a number or a string; "1" opens the URL with an empty title, "2" to
                    // "4" pass the target as a string, and other types do nothing.
                    if("1".equals(""+item.getType())){
                        WebViewActivity.start(holder.itemView.getContext(), "", item.getUrl());
                    }else if("2".equals(""+item.getType())) {
                        GameDetailV4Activity.launch(holder.itemView.getContext(), ""+item.getTarget());
                    }else if("3".equals(""+item.getType())) {
                        GiftDetailActivity.start(holder.itemView.getContext(), ""+item.getTarget());
                    }else if("4".equals(""+item.getType())) {
                        CouponDetailActivity.start(holder.itemView.getContext(), ""+item.getTarget());
                    }
                }
            });
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed to SpannableStringBuilder to match the list passed to setItems.
         */
        @BindView(R.id.marque_view)
        MarqueeView<SpannableStringBuilder> marqueeView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
