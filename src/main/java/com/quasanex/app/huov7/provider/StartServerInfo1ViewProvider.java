/*
 * Renders one list row for a StartServerInfo1 item in a multitype RecyclerView. It inflates
 * item_start_server_info1 and binds the arrow image and text view through ButterKnife. On each
 * bind it writes one text line made of a formatted start time followed by the server name. The
 * text colour follows the status field, the arrow follows the arrow type, and every row shares the
 * click listener passed to the constructor.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerInfo1;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerInfo1ViewProvider extends ItemViewProvider<StartServerInfo1, StartServerInfo1ViewProvider.ViewHolder> {

    /**
     * The trailing space in the pattern separates the time from the server name appended right
     * after it; the format uses the device's default locale and time zone and is shared by every
     * bind on this provider.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm ");
    private View.OnClickListener clickListener;

    public StartServerInfo1ViewProvider(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_start_server_info1, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerInfo1 data) {
        bindData(holder, data);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull StartServerInfo1 data) {
        holder.itemView.setOnClickListener(clickListener);
        String starttime=null;
        try {
            // The start time is a count of seconds, so it is scaled to milliseconds; for example
            // "60" becomes 60000 ms, one minute past the epoch. A null or non-numeric value throws
            // NumberFormatException, leaves starttime null and the row shows only the server name.
            starttime=dateFormat.format(new Date(Long.parseLong(data.getStarttime())*1000));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        if(starttime!=null){
            holder.tvInfo.setText(starttime+data.getSername());
        }else {
            holder.tvInfo.setText(data.getSername());
        }

        // Only the exact string "1" gives black text; any other status, null included, gives gray.
        if("1".equals(data.getStatus())){
            holder.tvInfo.setTextColor(holder.itemView.getResources().getColor(R.color.text_black));
        }else {
            holder.tvInfo.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray));
        }

        // Type 0 hides the arrow with INVISIBLE, which keeps its space in the row; type 1 and any
        // other value show it, with one image for 1 and another for everything else.
        if(data.getArrowShowType() == 0){
            holder.ivSwitchMore.setVisibility(View.INVISIBLE);
        }else {
            holder.ivSwitchMore.setVisibility(View.VISIBLE);
            if(data.getArrowShowType() == 1){
                holder.ivSwitchMore.setImageResource(R.mipmap.smsxia);
            }else {
                holder.ivSwitchMore.setImageResource(R.mipmap.smssan);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_switch_more)
        ImageView ivSwitchMore;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
