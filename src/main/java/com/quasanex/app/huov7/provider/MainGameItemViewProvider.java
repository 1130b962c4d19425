/*
 * Shows game entries with one of two custom row views, chosen once per provider: type 0 builds a
 * BTListGameItem and any other value a DiscountListGameItem. Both are held as MainGameView, so
 * binding only hands the GameBean to setGameBean.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.BTListGameItem;
import com.quasanex.app.huov7.view.DiscountListGameItem;
import com.quasanex.app.huov7.view.MainGameView;

import me.drakeet.multitype.ItemViewProvider;

public class MainGameItemViewProvider extends ItemViewProvider<GameBean, MainGameItemViewProvider.ViewHolder> {
    /**
     * Fixed at construction, so every holder this provider creates uses the same row class.
     */
    private int viewType=0;
    public MainGameItemViewProvider(int viewType) {
        this.viewType=viewType;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return viewType == 0 ? new ViewHolder(new BTListGameItem(parent.getContext())):
                new ViewHolder(new DiscountListGameItem(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull GameBean gameBean) {
        holder.gameView.setGameBean(gameBean);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MainGameView gameView;
        /**
         * Taking the shared MainGameView type lets one holder class serve both row classes.
         */
        ViewHolder(MainGameView view){
            super(view);
            gameView=view;
        }
    }
}
