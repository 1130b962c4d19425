/*
 * Renders one special-topic entry as a single image and opens the detail screen for that entry's
 * id when the row is tapped. onCreateViewHolder inflates the row, and the ViewHolder gets its
 * ImageView through ButterKnife. onBindViewHolder delegates to bindItem, which loads the image URL
 * into that view and sets the click listener.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.SpecialDetailActivity;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class SelectedSpecialItemProvider268 extends ItemViewProvider<SpecialListBean.DataBean.ListBeanX, SelectedSpecialItemProvider268.ViewHolder>{


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_recyclerview_selected_special, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final SpecialListBean.DataBean.ListBeanX item) {
        bindItem(holder, item);
    }



    protected void bindItem(@NonNull ViewHolder holder, @NonNull final SpecialListBean.DataBean.ListBeanX item) {
        GlideDisplay.display(holder.iv, item.getImage());
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialDetailActivity.start(v.getContext(), item.getId());
            }
        });
    }

}
