/*
 * Renders one compensable game per RecyclerView row and posts the tapped item on the default
 * EventBus. onCreateViewHolder inflates item_tingfu_game, and onBindViewHolder hands the cast
 * holder to bindGame. bindGame loads the icon through GlideDisplay and shows the name. It shows
 * the first type's name as a tag, and shows the discount as a tenths value only when it is neither
 * 10 nor 0.
 */
package com.quasanex.app.huov8.provider.play;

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
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov8.model.play.BuchangGameItem;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class PlayTingfuItemGameViewProvider extends ItemViewProvider<BuchangGameItem, RecyclerView.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull BuchangGameItem item) {
        bindGame((ViewHolder)holder,item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createGameViewHolder(inflater,parent);
    }



    @NonNull
    protected ViewHolder createGameViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tingfu_game, parent, false);
        return new ViewHolder(root);
    }

    /**
     * item is final so the click listener below can post it.
     */
    protected void bindGame(@NonNull ViewHolder holder, @NonNull final BuchangGameItem item) {
        GlideDisplay.display(holder.ivGameIcon, item.getIcon());
        holder.tvGameName.setText(item.getGamename());
        try {
            // Only the first entry of the type list becomes the tag; a null or empty list hides
            // the tag view.
            if (item.getType() != null && item.getType().size() > 0) {
                holder.tvGameTag.setVisibility(View.VISIBLE);
                holder.tvGameTag.setText(((TypeBean) item.getType().get(0)).getName());
            } else {
                holder.tvGameTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.tvGameTag.setVisibility(View.GONE);
        }


        // Rounds the discount to two decimals and scales it by ten. For example, 0.85 becomes 85,
        // then 0.85, then 8.5, which is shown as 8.5折.
        float zhekouShow = Math.round(item.getDiscount()*100)/100f*10;


        // A discount of 1.0 gives 10 and a discount of 0 gives 0; both hide the label.
        if (10 == zhekouShow || 0 == zhekouShow) {
            holder.tvZekou.setVisibility(View.GONE);
        } else {
            holder.tvZekou.setVisibility(View.VISIBLE);
            holder.tvZekou.setText(zhekouShow + "折");
        }
        // The listener is replaced on every bind, so a recycled row always posts its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers registered for BuchangGameItem on the default bus receive the tapped
                // item.
                EventBus.getDefault().post(item);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_tag)
        TextView tvGameTag;
        @BindView(R.id.tv_zekou)
        TextView tvZekou;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
