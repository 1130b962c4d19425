/*
 * Shows each GameBean as a quick search suggestion that lists the game's name. Tapping a row
 * passes the game id and name to the listener set through setListener. The listener is read when
 * the tap happens, so it can be set before or after rows are bound.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.listener.ISearchFastListerner;
import com.quasanex.app.huov7.model.GameBean;

import me.drakeet.multitype.ItemViewProvider;

public class SearchGameFastViewProvider extends ItemViewProvider<GameBean, SearchGameFastViewProvider.ViewHolder> {

    /**
     * This field may stay null, and taps are then ignored.
     */
    private ISearchFastListerner listener;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean item) {
        bindGame(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    public void setListener(ISearchFastListerner listener) {
        this.listener = listener;
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_search_fast, parent, false);
        return new ViewHolder(root);
    }

    protected void bindGame(@NonNull ViewHolder holder, @NonNull final GameBean gameBean) {
        // gameName comes from a plain findViewById call. If tv_game_name is absent from the layout
        // it is null, and this line throws NullPointerException.
        holder.gameName.setText(gameBean.getGamename());

        // Each bind replaces the row's click listener so it reports the game shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSearch(gameBean.getGameid(), gameBean.getGamename());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView gameName;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast throws ClassCastException if tv_game_name is not a TextView.
            gameName = (TextView) itemView.findViewById(R.id.tv_game_name);
        }
    }
}
