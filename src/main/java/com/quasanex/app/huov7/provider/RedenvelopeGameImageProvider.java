/*
 * Shows each AdImage as a clickable picture row. onCreateViewHolder inflates the image layout into
 * a ButterKnife-bound ViewHolder. bindImage loads the image and sets a click handler that opens
 * the ad through AdImageUtil.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.util.AdImageUtil;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

//红包画面
public class RedenvelopeGameImageProvider extends ItemViewProvider<AdImage,RedenvelopeGameImageProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AdImage item) {
        bindImage(holder,item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_reb_envelope_game_image, parent, false);
        return new ViewHolder(root);
    }

    /**
     * adImage is final so the anonymous listener can capture it.
     */
    protected void bindImage(@NonNull ViewHolder holder, @NonNull final AdImage adImage) {
        // Loads the image URL into the row's ImageView.
        GlideDisplay.display(holder.ivGame,adImage.getImage());
        // The listener is replaced on every bind, so a recycled row opens its current item.
        holder.ivGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This changes the shared bean itself. The h5game flag stays false on this AdImage
                // after the click, before openAd and for any later use.
                adImage.setH5game(false);
                AdImageUtil.openAd(holder.itemView.getContext(),adImage);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game)
        ImageView ivGame;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
