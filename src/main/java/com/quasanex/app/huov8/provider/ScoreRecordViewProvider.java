/*
 * Renders one score-record row: the record time, the record type as its title, and a "+N积分" text
 * in which "+N" is highlighted in red. The ViewHolder finds its three TextViews with findViewById
 * when it is created. Binding fills them from a ScoreRecordBean through bindRecord, using one date
 * formatter shared by all rows.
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
import com.quasanex.app.huov8.model.ScoreRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ScoreRecordViewProvider extends ItemViewProvider<ScoreRecordBean, ScoreRecordViewProvider.ViewHolder> {

    /**
     * The output looks like year-month-day hour:minute in the default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView timeView;
        TextView scoreView;
        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.tv_time);
            scoreView = view.findViewById(R.id.tv_score);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_score_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ScoreRecordBean record) {
        bindRecord(holder, record);
    }

    protected void bindRecord(@NonNull ViewHolder holder, @NonNull final ScoreRecordBean record) {
        // The context lets StringUtil.highlightKeyword resolve the color resource.
        Context context = holder.itemView.getContext();
        // create_time is in seconds. Multiplying by 1000L keeps the product in long arithmetic;
        // for example, 2,000,000,000 × 1000 would overflow an int.
        holder.timeView.setText(dateFormat.format(new Date(record.getCreate_time() * 1000L)));
        holder.titleView.setText(record.getType());
        // With give_integral 5, the keyword is "+5" inside the full text "+5积分".
        String text = "+"+record.getGive_integral();
        holder.scoreView.setText(StringUtil.highlightKeyword(context,text,core.base.R.color.red,String.format("+%s积分",
                record.getGive_integral())));
    }

}
