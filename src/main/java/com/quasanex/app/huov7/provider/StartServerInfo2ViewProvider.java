/*
 * Renders one list row for a StartServerInfo2 item: it inflates item_start_server_info2 and writes
 * a single text line of formatted start time plus server name, coloured by status, with no click
 * handling or arrow icon.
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
import com.quasanex.app.huov7.model.StartServerInfo2;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerInfo2ViewProvider extends ItemViewProvider<StartServerInfo2, StartServerInfo2ViewProvider.ViewHolder> {

    /**
     * The trailing space separates the time from the appended server name; the pattern uses the
     * device's default locale and time zone.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm ");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_start_server_info2, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerInfo2 data) {
        bindData(holder, data);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull StartServerInfo2 data) {
        String starttime=null;
        try {
            // Seconds are scaled to milliseconds, e.g. "120" becomes 120000 ms; a null or
            // non-numeric value is caught, starttime stays null and only the server name is shown.
            starttime=dateFormat.format(new Date(Long.parseLong(data.getStarttime())*1000));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        if(starttime!=null){
            holder.tvInfo.setText(starttime+data.getSername());
        }else {
            holder.tvInfo.setText(data.getSername());
        }

        // The status must equal "1" exactly for black text; anything else, null included, gives
        // gray.
        if("1".equals(data.getStatus())){
            holder.tvInfo.setTextColor(holder.itemView.getResources().getColor(R.color.text_black));
        }else {
            holder.tvInfo.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
