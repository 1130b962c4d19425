/*
 * Renders one game play row with icon, game name, server, start time, count, first type and
 * one-line description. It wires two clicks: the join button opens a QQ chat or joins a QQ group
 * depending on qq_type, and the whole row opens the game detail screen. onBindViewHolder only
 * delegates to bindPlay. The date formatter is a single field shared by all rows this provider
 * binds.
 */
package com.quasanex.app.huov8.provider;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqGroupAdapter;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.game.sdk.log.T;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class PlayItemViewProvider extends ItemViewProvider<PlayBeanList.PlayBean, PlayItemViewProvider.ViewHolder> {

    /**
     * The pattern gives month-day hour:minute followed by a trailing space. It uses the default
     * locale and time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm ");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_play_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlayBeanList.PlayBean play) {
        bindPlay(holder, play);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_join)
        TextView tvJoin;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected void bindPlay(@NonNull ViewHolder holder, @NonNull final PlayBeanList.PlayBean play) {
        GlideDisplay.display(holder.ivIcon, play.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(play.getGamename());
        holder.tvServer.setText(play.getSername());
        String time = null;
        try {
            // starttime is a string of seconds, so it is parsed and multiplied by 1000 to get
            // milliseconds; for example "1500" becomes 1,500,000 ms. A null or non-numeric string
            // throws NumberFormatException, which is caught and leaves time null.
            time = dateFormat.format(new Date(Long.parseLong(play.getStarttime())*1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A null time is shown as empty text.
        holder.tvTime.setText(TextUtils.isEmpty(time) ? "" : time);
        // Appending "" turns the count into a string, so the CharSequence overload of setText is
        // used instead of the int overload, which would treat the number as a resource id.
        holder.tvNum.setText(play.getDown_cnt() + "");
        // Only the first type is shown. With a null or empty list, tvType is cleared.
        if (play.getType() != null && play.getType().size() > 0) {
            holder.tvType.setText(play.getType().get(0).getName());
        } else {
            holder.tvType.setText("");
        }
        holder.tvDesc.setText(play.getOneword());
        holder.tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // qq_type "1" opens a chat with the qq number through a mqqwpa URL sent with
                // ACTION_VIEW.
                if ("1".equals(play.getQq_type())) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + play.getQq();
                    //使用intent启动客户端
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if ("2".equals(play.getQq_type())) {
                    // qq_type "2" needs a non-empty and_key to join the group. An empty key, or
                    // any other qq_type including null, shows the same "empty parameter" toast.
                    if (!TextUtils.isEmpty(play.getAnd_key())) {
                        ServiceQqGroupAdapter.joinQqGroup(v.getContext(), play.getAnd_key());
                    } else {
                        T.show(v.getContext(), "参数为空");
                    }
                } else {
                    T.show(v.getContext(), "参数为空");
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gameid is converted to a string by appending "".
                GameDetailV4Activity.launch(v.getContext(), play.getGameid()+"");
            }
        });
    }
}
