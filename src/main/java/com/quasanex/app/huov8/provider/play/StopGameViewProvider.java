/*
 * Shows stopped games as selectable rows, with the selection held in the static
 * TingfuUnGetFragment.selectedIndex. Each bind loads the icon and name. It shows the ivBg
 * highlight only on the row whose adapter position equals that index. Tapping the icon stores the
 * row's position there and passes the game id to the listener given to the constructor.
 */
package com.quasanex.app.huov8.provider.play;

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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.ui.fragment.play.TingfuUnGetFragment;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class StopGameViewProvider extends ItemViewProvider<GameBean, RecyclerView.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull GameBean item) {
        bindStopGame((ViewHolder) holder, item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createStopViewHolder(inflater, parent);
    }

    /**
     * May be null; icon taps then do nothing, not even change the selection.
     */
    private IClickItemListener listener;

    public StopGameViewProvider(IClickItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected ViewHolder createStopViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_stop_game, parent, false);
        return new ViewHolder(root);
    }

    protected void bindStopGame(@NonNull final ViewHolder holder,
                                @NonNull final GameBean item) {
        GlideDisplay.display(holder.ivGameIcon, item.getIcon());
        holder.tvGameName.setText(item.getGamename());
        // Compares against the current adapter position, so the highlight follows whichever row
        // sits at selectedIndex when it is bound.
        holder.ivBg.setVisibility(TingfuUnGetFragment.selectedIndex==holder.getAdapterPosition()? View.VISIBLE: View.GONE);
        holder.ivGameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Only the static index changes here; rows show the new highlight when they
                    // are next bound.
                    TingfuUnGetFragment.selectedIndex = holder.getAdapterPosition();
                    listener.onItemClick(item.getGameid());
                }

            }
        });
    }

    /**
     * Gets the id of the game whose icon was tapped.
     */
    public interface IClickItemListener {
        void onItemClick(String gameId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.iv_bg)
        ImageView ivBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
