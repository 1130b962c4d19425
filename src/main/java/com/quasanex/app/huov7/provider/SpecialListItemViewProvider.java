/*
 * Shows one topic entry per SpecialListBean.DataBean.ListBeanX as a cover image with its title and
 * id. onCreateViewHolder inflates the row, and the holder sizes the cover to the screen width.
 * bindSpecial fills the views and sets a click listener. The click opens SpecialDetailActivity for
 * the entry's id.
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
import com.quasanex.app.huov7.ui.SpecialDetailActivity;
import com.quasanex.app.huov7.util.ViewUtil;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class SpecialListItemViewProvider extends ItemViewProvider<SpecialListBean.DataBean.ListBeanX,
        SpecialListItemViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull SpecialListBean.DataBean.ListBeanX item) {
        bindSpecial(holder, item);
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
        return new ViewHolder(inflater.inflate(R.layout.item_special_list_268, parent, false));
    }

    protected void bindSpecial(@NonNull final ViewHolder holder,
            @NonNull final SpecialListBean.DataBean.ListBeanX special) {
        // The cover's height is already fixed by the holder, so the list layout does not jump
        // while the image loads.
        GlideDisplay.display(holder.ivImg, special.getImage());
        holder.tvTitle.setText(special.getTitle());
        // The id is turned into text by concatenation; setText with a bare int would be read as a
        // resource id.
        holder.tvIssue.setText(special.getId()+"");
        // Re-registered on each bind so a recycled row opens the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same id shown in tvIssue is what the detail screen receives.
                SpecialDetailActivity.start(v.getContext(), special.getId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_issue)
        TextView tvIssue;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cover spans the device width with height width*2/5 in integer math; 1080px wide
            // gives 432px tall.
            ViewUtil.setViewSize(ivImg, BaseAppUtil.getDeviceWidth(ivImg.getContext()),
                    BaseAppUtil.getDeviceWidth(ivImg.getContext())*2/5);
        }

    }
}
