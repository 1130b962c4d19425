/*
 * Each row inflates item_mine_gift_card, and the holder's constructor binds ivCardImg and
 * tvCardName through ButterKnife before any bind reads them. A bind writes the Goods name into
 * tvCardName and has GlideDisplay load original_img into ivCardImg, passing the launcher icon
 * resource along.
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

/**
 * One of the user's cards (Goods with is_real "1"): the card picture across the row, its name
 * below.
 */
public class MineGiftCardViewProvider extends ItemViewProvider<Goods, MineGiftCardViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false applies the layout root's layout params while
        // leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.item_mine_gift_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Goods item) {
        // Both views are set on each bind because holders are reused across rows.
        holder.tvCardName.setText(item.getGoodsname());
        GlideDisplay.display(holder.ivCardImg, item.getOriginal_img(), R.mipmap.ic_launcher);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card_img)
        ImageView ivCardImg;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
