/*
 * Renders a start-server entry as a row from item_start_server_list_item. Binding shows the icon,
 * game name, size, one-line text, server name and start time. A mode flag, set by setStartMode
 * before binding, hides or shows the size and split line and picks the action label. A row tap
 * does not navigate: it posts a fixed string event on the default EventBus.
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
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class StartServerGameItemViewProvider extends ItemViewProvider<StartServerGameBean, StartServerGameItemViewProvider.ViewHolder> {

    /**
     * The pattern has no year and ends with a space, which appears in the shown text.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Starts as false and is read at every bind, so a change affects only rows bound after
     * setStartMode.
     */
    private boolean startMode;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerGameBean startServerGameBean) {
        bindGame(holder, startServerGameBean);
    }


    public void setStartMode(boolean startMode) {
        this.startMode = startMode;
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_start_server_list_item, parent, false);
        return new ViewHolder(view);
    }

    protected void bindGame(@NonNull ViewHolder holder, @NonNull StartServerGameBean bean) {

        GlideDisplay.display(holder.ivGameImg, bean.getIcon(), R.mipmap.icon_load);
        // Starting from null matters: when parsing fails, timeText stays null.
        String timeText = null;
        try {
            // Seconds are scaled by 1000 for Date, so "60" becomes 60000 ms. A non-numeric start
            // time is caught, its stack trace is printed, and null reaches setText, which leaves
            // the time view empty.
            timeText = dateFormat.format(new Date(Long.parseLong(bean.getStarttime())*1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.tvTimeInfo.setText(timeText);
        holder.tvServerInfo.setText(bean.getSername());
        holder.tvGameName.setText(bean.getGamename());
        holder.tvGameSize.setText(bean.getSize());
        holder.tvOneword.setText(bean.getOneword());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row posts the same string regardless of which game was tapped, so
                // subscribers cannot tell rows apart from this event.
                EventBus.getDefault().post("CommentFragmentActivityFinish");
            }
        });

        // Both branches set visibility and label explicitly, so a recycled holder always matches
        // the current mode, whichever mode bound it before.
        if (startMode) {
            holder.splitLineSize.setVisibility(View.GONE);
            holder.tvGameSize.setVisibility(View.GONE);
            holder.tvEnter.setText("开始");
        }else {
            holder.splitLineSize.setVisibility(View.VISIBLE);
            holder.tvGameSize.setVisibility(View.VISIBLE);
            holder.tvEnter.setText("下载");
        }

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
      /**
       * Only this holder binds view_split_line_size, which bindGame hides or shows according to
       * startMode.
       */
      @BindView(R.id.view_split_line_size)
      View splitLineSize;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
