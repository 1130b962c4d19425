/*
 * Renders one GameBeanList.DataBean as a four-column grid of at most four games. Each game is
 * drawn by TjSelectedRemdItemViewProvider with this provider's showDiscount flag. bindItem
 * configures the grid's layout manager and builds a new adapter on every bind, so each rebind
 * replaces the previous inner adapter.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjSelectedRemdViewProvider extends ItemViewProvider {

    private boolean showDiscount = false;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ViewHolder) holder, (GameBeanList.DataBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    public TjSelectedRemdViewProvider() {
    }

    public TjSelectedRemdViewProvider(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_tj_top_new_game_book, parent, false);
        return new ViewHolder(view);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull GameBeanList.DataBean games) {
        Context context = holder.itemView.getContext();
        // A new GridLayoutManager with 4 spans is set on each bind, replacing the one from any
        // earlier bind of this recycled holder.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setFocusable(false);
        Items oldItems = new Items();
        // A null list yields an empty grid. With 6 games, subList(0, 4) keeps the first four; 3
        // games are added as they are.
        if (games.getList() != null) {
            // show at most the first four games
            if (games.getList().size() > 4) {
                oldItems.addAll(games.getList().subList(0, 4));
            } else {
                oldItems.addAll(games.getList());
            }
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(oldItems);
        // The item provider gets the same showDiscount value, so the grid follows this provider's
        // discount setting.
        adapter.register(GameBean.class, new TjSelectedRemdItemViewProvider(showDiscount));
        holder.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_new_game_book)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
