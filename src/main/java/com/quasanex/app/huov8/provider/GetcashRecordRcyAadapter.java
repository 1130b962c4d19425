/*
 * Keeps withdrawal records in a single mutable list. New pages pass through updateData, which
 * either replaces the list or appends to it and then redraws every row. Each row shows the amount,
 * the way name, a status text from GetCashRecordDetailActivity.getStatusText and the creation
 * time. A tap opens the detail screen for that record.
 */
package com.quasanex.app.huov8.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.GetcashRecordListBean;
import com.quasanex.app.huov8.ui.GetCashRecordDetailActivity;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for the withdrawal-record list. For IDataAdapter, notifyDataChanged feeds updateData,
 * isEmpty reports an empty list and getData returns the backing list.
 */
public class GetcashRecordRcyAadapter extends RecyclerView.Adapter implements IDataAdapter {

    /**
     * getDataList and getData hand out this same instance, so any change a caller makes shows up
     * at the next notify.
     */
    List<GetcashRecordListBean.DataBean> dataList=new ArrayList<>();

    @Override
    public void notifyDataChanged(Object data, boolean isRefresh) {
        // The cast is unchecked. A List holding other element types passes here and only fails
        // when onBindViewHolder casts an element to DataBean.
        updateData((List<GetcashRecordListBean.DataBean>) data,isRefresh);

    }

    @Override
    public Object getData() {
        return getDataList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=new GetcashRecordRcyAadapter.GameListViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_getcash_record,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates GameListViewHolder.
        GameListViewHolder holder1= (GameListViewHolder) holder;
        final GetcashRecordListBean.DataBean dataBean=dataList.get(position);

        // Prefixing "" turns the money value into text as-is, without rounding or currency
        // formatting.
        holder1.tvMoney.setText(""+dataList.get(position).getMoney());
        holder1.tvWay.setText(dataBean.getWay_name());
        holder1.tvStatus.setText(GetCashRecordDetailActivity.getStatusText(dataBean.getStatus()));
        // create_time is in seconds, so it is multiplied by 1000L. A new formatter is created on
        // every bind.
        holder1.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(dataList.get(position).getCreate_time()*1000L)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetCashRecordDetailActivity.start(v.getContext(),dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void updateData(List<GetcashRecordListBean.DataBean> data,boolean isRefresh){
        // For example, with 20 rows, a refresh with 10 leaves 10 rows, while a load-more with 10
        // gives 30. data must not be null, since addAll is called on it.
        if(isRefresh){
            dataList.clear();
        }
        dataList.addAll(data);
        // The whole list is redrawn, even when rows were only appended.
        notifyDataSetChanged();
    }

    public List<GetcashRecordListBean.DataBean> getDataList() {
        return dataList;
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

        static class GameListViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.tv_way)
            TextView tvWay;
            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_money)
            TextView tvMoney;

            /**
             * ButterKnife fills the four fields through
             * GetcashRecordRcyAadapter$GameListViewHolder_ViewBinding.
             */
            GameListViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
}
