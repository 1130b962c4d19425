/*
 * Shows the same start-server bean type in the same row layout as the mode-switching provider, but
 * a tap opens the game detail screen for the bound game's id. Binding fills the icon, name, size,
 * one-line text, start time and server name. The action label and split line are never touched
 * here, so they keep whatever the layout defines.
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
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerGameListProvider extends ItemViewProvider<StartServerGameBean, StartServerGameListProvider.ViewHolder> {

    /**
     * The month-day pattern has no year and ends with a space, which is kept in the displayed
     * text. The formatter is shared by all binds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm ");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerGameBean StartServerGameBean) {
        bindServerGame(holder, StartServerGameBean);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_start_server_list_item, parent, false);
        return new ViewHolder(view);
    }

    protected void bindServerGame(@NonNull ViewHolder holder, @NonNull final StartServerGameBean bean) {
        // A fresh listener replaces the one from the holder's previous row. It captures the final
        // bean, so the launched id is the one bound at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the clicked view's context, so the launch starts from whatever context
                // hosts the list.
                GameDetailV4Activity137.launch(view.getContext(), bean.getGameid());
            }
        });

        GlideDisplay.display(holder.ivGameImg, bean.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(bean.getGamename());
        holder.tvGameSize.setText(bean.getSize());
        holder.tvOneword.setText(bean.getOneword());
        // timeText stays null if parsing fails, and setText then clears the time view instead of
        // keeping a recycled value.
        String timeText = null;
        try {
            // Multiplying by 1000 turns seconds into the milliseconds Date expects: "3600" gives
            // 3600000 ms. A NumberFormatException is printed and swallowed.
            timeText = dateFormat.format(new Date(Long.parseLong(bean.getStarttime())*1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.tvTimeInfo.setText(timeText);
        // Set after the time, and unconditionally, so a recycled holder never shows a previous
        // server name.
        holder.tvServerInfo.setText(bean.getSername());

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_size)
        TextView tvGameSize;
        @BindView(R.id.tv_oneword)
        TextView tvOneword;
        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;
        @BindView(R.id.tv_server_info)
        TextView tvServerInfo;
        @BindView(R.id.tv_enter)
        TextView tvEnter;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.game_list_item)
        RelativeLayout gameListItem;

        ViewHolder(View root) {
            super(root);
            // Binding fills all nine annotated fields. It throws if item_start_server_list_item
            // lacks any of those ids.
            ButterKnife.bind(this, root);
        }
    }
}
