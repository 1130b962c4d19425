/*
 * Renders the header item of a topic detail page from SpecialDetail268Bean.DataBean. It shows one
 * image, a title and a description, and tapping does nothing. onCreateViewHolder inflates
 * item_special_detail_top_268. The holder sizes the image and view_flow to the screen width. On
 * each bind, bindTopItem sets the three contents.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SpecialDetail268Bean;
import com.quasanex.app.huov7.util.ViewUtil;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class SpecialDetailTopItemViewProvider extends ItemViewProvider<
        SpecialDetail268Bean.DataBean,
        SpecialDetailTopItemViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull SpecialDetail268Bean.DataBean item) {
        // All work happens in bindTopItem, so a subclass can change the binding by overriding it.
        bindTopItem(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new ViewHolder(
                inflater.inflate(R.layout.item_special_detail_top_268, parent, false));
    }

    protected void bindTopItem(@NonNull final ViewHolder holder,
            @NonNull final SpecialDetail268Bean.DataBean bean) {
        // The image is loaded asynchronously through GlideDisplay; only the size set in the holder
        // fixes how much room it takes before the load finishes.
        GlideDisplay.display(holder.ivImg, bean.getImage());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDesc.setText(bean.getDescription());
    }

    /**
     * Both sized views get their dimensions here, once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.view_flow)
        View view_flow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Width is the full device width and height is width*8/15 in integer math; on a 1080px
            // screen that is 576px.
            ViewUtil.setViewSize(ivImg, BaseAppUtil.getDeviceWidth(view.getContext()),
                    BaseAppUtil.getDeviceWidth(view.getContext())*8/15);
            // view_flow gets exactly the same width and height as the image, so the two keep
            // matching sizes on every screen.
            ViewUtil.setViewSize(view_flow, BaseAppUtil.getDeviceWidth(view.getContext()),
                    BaseAppUtil.getDeviceWidth(view.getContext())*8/15);
        }

    }
}
