/*
 * Lists the games of one recommendation block, each with icon, name and at most one tag, and opens
 * the game detail screen on tap. Both the row count and each row's game are read from
 * remdData.getList() at call time, so the adapter always reflects that list's current contents.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.TypeBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RemdGameItemAdapter extends RecyclerView.Adapter {

    GameBeanList.RemdDataBean remdData;

    public RemdGameItemAdapter(GameBeanList.RemdDataBean remdData) {
        this.remdData = remdData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_remd_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final GameBean gameBean = remdData.getList().get(position);


        ((ViewHolder) holder).tvName.setText(gameBean.getGamename());

        GlideDisplay.display(((ViewHolder) holder).ivGameIcon, gameBean.getIcon(), R.mipmap.icon_load);

        ((ViewHolder) holder).tvTagMark.setText("");
        ((ViewHolder) holder).tvTagMark.setVisibility(View.GONE);

        // The tag is emptied and hidden first because holders are reused across rows. A non-empty
        // finetag then wins; otherwise the type list is searched.
        if (!TextUtils.isEmpty(gameBean.getFinetag())) {
            ((ViewHolder) holder).tvTagMark.setText(gameBean.getFinetag());
            ((ViewHolder) holder).tvTagMark.setVisibility(View.VISIBLE);
        } else if (gameBean.getType() != null) {

            // Each type whose gtype is not 1 overwrites the tag, so the last such type is shown.
            // For gtypes 1, 3, 4 the gtype-4 name appears; if every gtype is 1, the tag stays
            // hidden.
            for (TypeBean type : gameBean.getType()) {
                if (type.getGtype() != 1) {
                    ((ViewHolder) holder).tvTagMark.setText(type.getName());
                    ((ViewHolder) holder).tvTagMark.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener captures this row's gameBean and passes its game id to
        // GameDetailV4Activity137.launch; rebinding the row replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailV4Activity137.launch(v.getContext(), gameBean.getGameid());
            }
        });

    }

    @Override
    public int getItemCount() {
        return remdData.getList().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        RoundedImageView ivGameIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag_mark)
        TextView tvTagMark;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
