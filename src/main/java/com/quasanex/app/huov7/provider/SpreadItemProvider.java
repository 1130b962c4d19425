/*
 * Renders a game as a promotion list row from item_spread. The row shows an icon, a name, a
 * one-line description, an optional tag, and a label whose text depends on the flag fixed at
 * construction. Tapping the row opens the promotion detail screen for that game's id. Each bind
 * resets the tag before deciding it, because holders are reused across rows.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.ui.GameDetailSpreadActivity;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class SpreadItemProvider extends ItemViewProvider<GameBean, SpreadItemProvider.ViewHolder> {

    /**
     * Set only by the constructor and read on every bind, where it picks between the two label
     * strings.
     */
    boolean spreadable;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean gameBean) {
        bindGame(holder, gameBean);
    }

    public SpreadItemProvider(boolean spreadable) {
        this.spreadable = spreadable;
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_spread, parent, false);
        return new ViewHolder(root);
    }

    protected void bindGame(@NonNull final ViewHolder holder, @NonNull final GameBean game) {

        holder.tvSpread.setText(spreadable ? "可推广" : "推广");

        GlideDisplay.display(holder.ivGameImg, game.getIcon(), R.mipmap.icon_load);
        // Each bind installs a new listener, replacing the previous row's. The listener captures
        // the final holder and game, so a tap opens the game bound at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailSpreadActivity.start(holder.itemView.getContext(), game.getGameid());
            }
        });

        holder.tvGameName.setText(game.getGamename());

        // Blanking and hiding the tag first stops a recycled holder from keeping another game's
        // tag when this game's type list is null or holds only gtype 1 entries.
        holder.tvTagMark.setText("");
        holder.tvTagMark.setVisibility(View.GONE);
        if (null != game.getType()) {
            // Every entry whose gtype is not 1 overwrites the tag, so the last such entry wins.
            // With gtypes 1 "A", 2 "B", 3 "C" the tag shows C, and if every gtype is 1 it stays
            // hidden.
            for (TypeBean bean : game.getType()) {
                if (bean.getGtype() != 1) {
                    holder.tvTagMark.setText(bean.getName());
                    holder.tvTagMark.setVisibility(View.VISIBLE);
                }
            }
        }
        // Set last, and unconditionally, so no earlier early-out can leave a recycled description
        // behind.
        holder.tvDesc.setText(game.getOneword());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_tag_mark)
        TextView tvTagMark;
        @BindView(R.id.game_list_item)
        LinearLayout gameListItem;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_spread)
        TextView tvSpread;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
