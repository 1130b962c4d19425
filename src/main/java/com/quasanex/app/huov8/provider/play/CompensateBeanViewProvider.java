/*
 * Renders one compensation offer as a row in a multitype RecyclerView list, pairing a
 * CompensateData.CompensateBean with a row inflated from item_compensate. onCreateViewHolder and
 * onBindViewHolder only delegate to the protected inflateViewHolder and bindItem, so a subclass
 * can change either step. bindItem fills the icon, names, description and consumption text, then
 * attaches two click handlers: the contact label opens a QQ contact through ShareUtil, and the
 * whole row opens BuchangGiftActivity for the item.
 */
package com.quasanex.app.huov8.provider.play;

import android.content.Context;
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
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov8.model.play.CompensateData;
import com.quasanex.app.huov8.ui.BuchangGiftActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 补偿游戏
 */
public class CompensateBeanViewProvider extends ItemViewProvider<CompensateData.CompensateBean, CompensateBeanViewProvider.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CompensateData.CompensateBean item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected CompensateBeanViewProvider.ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the layout params of the XML root still apply.
        View view = inflater.inflate(R.layout.item_compensate, parent, false);
        return new ViewHolder(view);
    }

    protected void bindItem(@NonNull CompensateBeanViewProvider.ViewHolder holder, @NonNull final CompensateData.CompensateBean item) {
        final Context context = holder.itemView.getContext();
        GlideDisplay.display(holder.ivGameIcon, item.getIcon());
        holder.tvGameName.setText(item.getGamename());
        holder.tvDesc.setText(item.getDesc());
        holder.tvName.setText(item.getStop_gamename());
        // A consumption equal to 0 shows 任意 in place of an amount; any other value is printed
        // followed by 元, so 30 gives 补偿游戏消费：30元 when the getter returns an integer type.
        holder.tvConsume.setText(String.format("补偿游戏消费：%s"
                ,item.getConsum()== 0f?"任意":item.getConsum() + "元"));
        // New listeners are set on every bind and capture the current item, so a recycled row
        // always acts on the entry it now shows.
        holder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.contactQq(holder.itemView.getContext(), item.getQq_type(), item.getQq(), item.getAnd_key());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id becomes a string by concatenation with the empty string; the
                // stop-game id and the constant 2 are passed through unchanged.
                BuchangGiftActivity.start(context ,"" + item.getId(), item.getStop_gameid(), 2);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_consume)
        TextView tvConsume;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        public ViewHolder(View itemView) {
            super(itemView);
            // The annotated fields stay null until this call fills them from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
