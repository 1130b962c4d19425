/*
 * Renders one stopped-game entry of the compensation list from a ConsumItemBean, using the
 * item_consum_stop_game layout. As in the other providers, creation and binding delegate to
 * inflateViewHolder and bindItem. The value 2 in can_apply drives both the contact button's
 * background and what its tap does. Taps are handled in one of two ways: they show a dialog
 * through the FragmentManager given at construction, or they post events on the default EventBus
 * for other parts of the app to handle.
 */
package com.quasanex.app.huov8.provider.play;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.play.ConsumItemBean;
import com.quasanex.app.huov8.model.play.StopItemEvent;
import com.quasanex.app.huov8.view.StopGameDialogFragment;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 补偿游戏的 停服游戏
 */
public class CompenstateStopViewProvider extends ItemViewProvider<ConsumItemBean, CompenstateStopViewProvider.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ConsumItemBean item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected CompenstateStopViewProvider.ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_consum_stop_game, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Used only to show StopGameDialogFragment, so it must belong to a host that can still show
     * dialogs when the button is tapped.
     */
    FragmentManager fragmentManager;
    public CompenstateStopViewProvider(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }
    protected void bindItem(@NonNull CompenstateStopViewProvider.ViewHolder holder, @NonNull final ConsumItemBean item) {
        // The stop-game threshold fills %s directly, so a value of 100 yields 原游戏消费100元以上.
        holder.tvTitle.setText(String.format("原游戏消费%s元以上",item.getStop_consum()));
        holder.tvDesc.setText(item.getDesc());
        // A recoup consumption of 0 is shown as 任意; any other value is printed followed by 元.
        holder.tvConsume.setText(String.format("补偿游戏消费：%s",( 0f == item.getRecoup_consum())?"任意":(item.getRecoup_consum() + "元")));
        // The background and the click branch below both test can_apply against 2, so they must be
        // changed together to stay consistent.
        holder.tvContact.setBackgroundResource((item.getCan_apply() == 2)?R.drawable.shape_contact_service:R.drawable.shape_contact_un_service);
        holder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When can_apply is 2 a dialog for this item is shown; for any other value, the
                // item itself is posted on the default EventBus, and only a subscriber for
                // ConsumItemBean events reacts to the tap.
                if(item.getCan_apply() == 2){
                    StopGameDialogFragment.newInstance(item).show(fragmentManager, "stop_game");
                }else {
                    EventBus.getDefault().post(item);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap posts a StopItemEvent carrying the id as a string together with
                // can_apply, leaving the reaction to subscribers.
                EventBus.getDefault().post(new StopItemEvent("" + item.getId(), item.getCan_apply()));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_consume)
        TextView tvConsume;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
