/*
 * Renders one list row for a StartServerInfo item by inflating item_start_server_info and filling
 * its only text view with the formatted start time followed by the server name, coloured by
 * status.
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
import com.quasanex.app.huov7.model.StartServerInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerInfoViewProvider extends ItemViewProvider<StartServerInfo, StartServerInfoViewProvider.ViewHolder> {

    /**
     * The trailing space keeps the time and the appended server name apart; formatting uses the
     * default locale and time zone.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm ");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_start_server_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerInfo data) {
        bindData(holder, data);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull StartServerInfo data) {
        String starttime=null;
        try {
            // The stored value is seconds and Date takes milliseconds, so "3600" becomes 3600000
            // ms; a null or unparsable value is caught and the text falls back to the server name
            // alone.
            starttime=dateFormat.format(new Date(Long.parseLong(data.getStarttime())*1000));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        if(starttime!=null){
            holder.tvInfo.setText(starttime+data.getSername());
        }else {
            holder.tvInfo.setText(data.getSername());
        }

        // Black only for the string "1"; every other status, including null, is shown gray.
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
