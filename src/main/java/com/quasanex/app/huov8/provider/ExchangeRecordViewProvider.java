/*
 * Renders one points-exchange record: its creation time, the goods name, the points spent in red
 * and an optional status label. One SimpleDateFormat is built in the constructor and reused for
 * every bind. create_time is read as seconds. statusText maps the status code to a label, and any
 * code other than 1, 2 or 3 hides the label.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.model.ExchangeRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ExchangeRecordViewProvider extends ItemViewProvider<ExchangeRecordBean, ExchangeRecordViewProvider.ViewHolder> {
    private SimpleDateFormat dateFormat;

    public ExchangeRecordViewProvider() {
        // The pattern gives minute precision without seconds and uses the device's default time
        // zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_score_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExchangeRecordBean record) {
        Context context = holder.itemView.getContext();

        // The L suffix makes the product a long, so the seconds-to-milliseconds conversion cannot
        // wrap even if the getter returns an int.
        holder.time.setText(dateFormat.format(new Date(record.getCreate_time() * 1000L)));
        holder.title.setText(String.format("兑换：%s", record.getGoods_name()));

        // 积分 -4000
        holder.score.setText(StringUtil.highlightKeyword(context, "-" + record.getIntegral(),
                core.base.R.color.red, String.format("-%s积分", record.getIntegral())));
        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a label from an earlier record could linger.
        String stateText = statusText(record.getStatus());
        if (stateText != null) {
            holder.state.setText(stateText);
            holder.state.setVisibility(View.VISIBLE);
        } else {
            holder.state.setVisibility(View.GONE);
        }
    }

    /**
     * 1-发放中 2-兑换成功 3-兑换失败，其余不显示
     */
    private String statusText(int status) {
        if (status == 1) {
            return "发放中";
        }
        if (status == 2) {
            return "兑换成功";
        }
        if (status == 3) {
            return "兑换失败";
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView score;
        TextView state;

        /**
         * item_score_record must provide all four ids. findViewById returns null for a missing
         * one, and onBindViewHolder dereferences every field.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            score = (TextView) itemView.findViewById(R.id.tv_score);
            state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
