/*
 * Shows one GameBean as a NewRmdGameItem view built in code rather than inflated, and can also
 * show the bean's member rate as a discount. showDiscount is fixed per provider instance by the
 * constructor and checked on every bind.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewRmdGameItem;

import me.drakeet.multitype.ItemViewProvider;

public class TjSelectedRemdItemViewProvider extends ItemViewProvider {

    private boolean showDiscount = false;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ViewHolder) holder, (GameBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    public TjSelectedRemdItemViewProvider() {
    }

    public TjSelectedRemdItemViewProvider(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The custom view itself is the holder's item view, so there is no layout lookup or
        // binding step.
        return new ViewHolder(new NewRmdGameItem(parent.getContext()));
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull GameBean bean) {

        holder.gameItem.setGameBean(bean);

        // With showDiscount false, setDiscount is never called on views from this provider, since
        // the flag cannot change after construction.
        if (showDiscount) {
            holder.gameItem.setDiscount(bean.getMem_rate());
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        NewRmdGameItem gameItem;

        ViewHolder(NewRmdGameItem gameView) {
            super(gameView);
            gameItem = gameView;
        }
    }
}
