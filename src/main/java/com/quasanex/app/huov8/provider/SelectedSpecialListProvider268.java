/*
 * Renders one SpecialListBean.DataBean as a row that holds a horizontal nested list.
 * onCreateViewHolder inflates the row layout and sets up its RecyclerView once per holder.
 * onBindViewHolder casts the item and hands its inner list to showItems. showItems builds a fresh
 * MultiTypeAdapter on every bind, mapping each ListBeanX to a SelectedSpecialItemProvider268 row.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.SpecialListBean;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SelectedSpecialListProvider268 extends ItemViewProvider {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast assumes this provider is registered only for DataBean items; an item of any
        // other type throws ClassCastException here.
        bindBean((ViewHolder) holder, (SpecialListBean.DataBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.recyclerview_selected_special, parent, false));
    }

    protected void bindBean(@NonNull ViewHolder holder, @NonNull SpecialListBean.DataBean dataBean) {
        if (dataBean == null) return;
        holder.showItems(dataBean.getList());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Horizontal orientation makes the inner items scroll sideways inside the row, and
            // this layout manager is created once per holder and kept across rebinds.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setFocusableInTouchMode(false);
            recyclerview.requestFocus();
            // With nested scrolling off, the inner list does not dispatch nested scroll events to
            // an enclosing scrolling parent.
            recyclerview.setNestedScrollingEnabled(false);
        }


        /**
         * Builds a new adapter on each call, so rebinding a recycled holder replaces whatever list
         * it showed before rather than updating it.
         */
        void showItems(List<SpecialListBean.DataBean.ListBeanX> items) {
            Items oldItems = new Items();
            oldItems.addAll(items);

            MultiTypeAdapter adapter = new MultiTypeAdapter(oldItems);
            adapter.register(SpecialListBean.DataBean.ListBeanX.class, new SelectedSpecialItemProvider268());
            recyclerview.setAdapter(adapter);
        }
    }
}
