/*
 * Renders a Goods item as one RecyclerView row for the multitype adapter. onCreateViewHolder
 * inflates item_mine_entity and ButterKnife binds its image and name views. onBindViewHolder then
 * shows the item's name and loads its original image URL through GlideDisplay.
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
import com.quasanex.app.huov7.model.Goods;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class MineEntityViewProvider extends ItemViewProvider<Goods, MineEntityViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Goods item) {
        bindGoods(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_entity_img)
        ImageView ivEntityImg;
        @BindView(R.id.tv_entity_name)
        TextView tvEntityName;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding runs after super so the fields point into this itemView and stay set for the
            // holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the root layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = inflater.inflate(R.layout.item_mine_entity, parent, false);
        return new ViewHolder(view);
    }

    protected void bindGoods(@NonNull ViewHolder holder, @NonNull Goods model) {
        holder.tvEntityName.setText(model.getGoodsname());
        // Loads the original image URL into the row's image view, handing R.mipmap.ic_launcher to
        // GlideDisplay as the resource for that load.
        GlideDisplay.display(holder.ivEntityImg, model.getOriginal_img(), R.mipmap.ic_launcher);
    }
}
