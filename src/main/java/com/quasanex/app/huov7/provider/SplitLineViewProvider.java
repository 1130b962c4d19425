/*
 * Provides a divider row for multitype lists. A SplitLine item is shown by inflating
 * item_split_line, and since the row carries no data, binding changes nothing.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SplitLine;

import me.drakeet.multitype.ItemViewProvider;

public class SplitLineViewProvider extends ItemViewProvider<SplitLine, SplitLineViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SplitLine item) {
        // Kept as a separate hook so a subclass can add binding without overriding
        // onBindViewHolder.
        bindSplitLine(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_split_line, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Empty because the divider's appearance comes entirely from its layout; the item's contents
     * are never read.
     */
    protected void bindSplitLine(@NonNull ViewHolder holder, @NonNull SplitLine article) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * No views are bound, so the holder only wraps the inflated divider.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
