/*
 * Each row is a NewListGameItem built in code, with no inflation; a bind passes the GameBean to it
 * and then the rank flag with a one-based number.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewListGameItem;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game row (NewListGameItem, with its download button). With showHotRank the rows are numbered
 * by position as a hot ranking.
 */
public class GameItemViewProvider extends ItemViewProvider<GameBean, GameItemViewProvider.ViewHolder> {
    private boolean showHotRank;

    /**
     * The no-argument form delegates with false, so rows show no rank.
     */
    public GameItemViewProvider() {
        this(false);
    }

    public GameItemViewProvider(boolean showHotRank) {
        this.showHotRank = showHotRank;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new NewListGameItem(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean gameBean) {
        holder.gameView.setGameBean(gameBean);
        // getPosition() is zero-based, so the row at position 2 gets rank 3. The call runs with
        // false too, so a reused view is given the current flag on every bind.
        holder.gameView.setIsHotRank(showHotRank, getPosition() + 1);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NewListGameItem gameView;

        ViewHolder(NewListGameItem view) {
            super(view);
            gameView = view;
        }
    }
}
