/*
 * Shows one RankBean per row of a multitype list as a rank number, a masked nickname, a coin total
 * and an avatar. The list calls onCreateViewHolder to inflate item_rank into a ViewHolder whose
 * views ButterKnife fills. It then calls onBindViewHolder for each item, which hands off to
 * bindRankItem.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.model.RankBean;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class RankViewProvider extends ItemViewProvider<RankBean, RankViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RankBean item) {
        bindRankItem(holder,item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_rank, parent, false);
        return new ViewHolder(root);
    }

    protected void bindRankItem(@NonNull ViewHolder holder, @NonNull RankBean item) {
        // The int addition runs before the string conversion, so position 0 shows "3" and position
        // 4 shows "7".
        holder.tvRank.setText(getPosition()+3+"");
        // The nickname passes through StringUtil.maskMiddle before it is shown.
        holder.tvName.setText(StringUtil.maskMiddle(item.getNickname()));
        // The total gets a literal suffix, so 120 becomes "120金币".
        holder.tvRight.setText(item.getIntegral_total()+"金币");
        // Loads the portrait URL into the rounded avatar, with the launcher icon resource as the
        // extra argument.
        GlideDisplay.display(holder.ivHead,item.getPortrait(),R.mipmap.ic_launcher);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_right)
        TextView tvRight;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, so a missing id fails when the holder
            // is created, not when it is bound.
            ButterKnife.bind(this,itemView);
        }
    }
}
