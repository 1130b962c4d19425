/*
 * Binds the header of the latest-sale list, whose change-type label opens a ChangeSortDialog. The
 * chosen sort is stored on the provider, written to the label, and posted on EventBus as a
 * SortEvent together with listMode.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.NewSaleTopBean;
import com.quasanex.app.huov8.view.ChangeSortDialog;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class DealNewSaleViewProvider extends ItemViewProvider<NewSaleTopBean, DealNewSaleViewProvider.ViewHolder> {

    public DealNewSaleViewProvider(boolean listMode){
        this.listMode = listMode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater,parent);
    }

    @NonNull
    protected ViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.include_layout_latest_sale,parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewSaleTopBean topBean) {
        bindTop(holder,topBean);
    }

    /**
     * Shared by every header this provider binds. It starts at 0 and is handed to the dialog, so
     * the dialog opens on the last sort picked.
     */
    private int sortType = 0;
    /**
     * Fixed at construction and forwarded unchanged in each SortEvent.
     */
    private boolean listMode;

    /**
     * Binding does not reset the label text, so the label keeps whatever showTxt the dialog last
     * wrote into that view.
     */
    protected void bindTop(@NonNull final ViewHolder holder, @NonNull final NewSaleTopBean top) {
        final Context mContext = holder.itemView.getContext();
        holder.tvChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeSortDialog changeSortDialog = ChangeSortDialog.newInstance(sortType);
                changeSortDialog.setChangeSortListener(new ChangeSortDialog.IChangeSortListener() {
                    @Override
                    public void onSortChanged(int sort, String showTxt) {
                        // Stored on the provider, so the next dialog opens on this sort whatever
                        // the event's receivers do.
                        sortType = sort;
                        holder.tvChangeType.setText(showTxt);

                        EventBus.getDefault().post(new SortEvent(sort,listMode));
                    }
                });
                // The row's context must be a FragmentActivity, because the dialog is shown
                // through its support fragment manager. Any other context makes this cast throw.
                FragmentActivity activity = (FragmentActivity) mContext;
                changeSortDialog.show(activity.getSupportFragmentManager(),"");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_change_type)
        TextView tvChangeType;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
