/*
 * Renders the top three entries of a ranking as one header row. The view holder binds three
 * avatar, name and bottom-text slots plus a root layout. Each bind first resets all three slots to
 * a loading image and empty text. It then fills slots 1, 2 and 3 from the first three RankBean
 * entries of the RankTopBean's list.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.model.RankBean;
import com.quasanex.app.huov8.model.RankTopBean;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class RankTopViewProvider extends ItemViewProvider<RankTopBean, RankTopViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RankTopBean item) {
        bindRankTop(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * The fields are package-visible so RankTopViewProvider$ViewHolder_ViewBinding can assign and
     * clear them directly. rlRoot is bound but never used by bindRankTop.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head2)
        RoundedImageView ivHead2;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_bottom_2)
        TextView tvBottom2;
        @BindView(R.id.iv_head1)
        RoundedImageView ivHead1;
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_bottom_1)
        TextView tvBottom1;
        @BindView(R.id.iv_head3)
        RoundedImageView ivHead3;
        @BindView(R.id.tv_name3)
        TextView tvName3;
        @BindView(R.id.tv_bottom_3)
        TextView tvBottom3;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_top_rank, parent, false);
        return new ViewHolder(view);
    }

    protected void bindRankTop(@NonNull ViewHolder holder, @NonNull RankTopBean model) {

        // Resetting every slot before reading the list stops a recycled holder from showing
        // another ranking's entries. It also leaves any slot past the list's size on the loading
        // image with blank text.
        GlideDisplay.display(holder.ivHead1,R.mipmap.icon_load);
        holder.tvName1.setText("");
        holder.tvBottom1.setText("");

        GlideDisplay.display(holder.ivHead2,R.mipmap.icon_load);
        holder.tvName2.setText("");
        holder.tvBottom2.setText("");

        GlideDisplay.display(holder.ivHead3,R.mipmap.icon_load);
        holder.tvName3.setText("");
        holder.tvBottom3.setText("");

        List<RankBean> list = model.getRankBeanList();
        // A null list leaves all three slots in the reset state. An empty list ends the same way,
        // because the loop runs zero times.
        if (list == null) return;
        //设置3个头像
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {

                // Index 0 fills the fields numbered 1. The nickname passes through
                // StringUtil.maskMiddle before display, and the total gets the 金币 suffix, so a
                // total of 1200 shows as 1200金币.
                GlideDisplay.display(holder.ivHead1, list.get(i).getPortrait(), R.mipmap.ic_launcher);
                holder.tvName1.setText(StringUtil.maskMiddle(list.get(i).getNickname()));
                holder.tvBottom1.setText(list.get(i).getIntegral_total() + "金币");
            } else if (i == 1) {
                GlideDisplay.display(holder.ivHead2, list.get(i).getPortrait(), R.mipmap.ic_launcher);
                holder.tvName2.setText(StringUtil.maskMiddle(list.get(i).getNickname()));
                holder.tvBottom2.setText(list.get(i).getIntegral_total() + "金币");
            } else if (i == 2) {
                GlideDisplay.display(holder.ivHead3, list.get(i).getPortrait(), R.mipmap.ic_launcher);
                holder.tvName3.setText(StringUtil.maskMiddle(list.get(i).getNickname()));
                holder.tvBottom3.setText(list.get(i).getIntegral_total() + "金币");
            }
        }
    }
}
