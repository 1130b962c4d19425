/*
 * Displays one string per list row by inflating item_letter and setting the text directly on its
 * root view.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;

import me.drakeet.multitype.ItemViewProvider;

public class LetterViewProvider extends ItemViewProvider<String, LetterViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_letter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The cast requires the root of item_letter to be a TextView; any other root makes binding
     * throw ClassCastException.
     */
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull String s) {
        ((TextView)holder.itemView).setText(s);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            // The holder declares no annotated fields, so this bind has nothing to fill.
            ButterKnife.bind(this, view);
        }
    }
}
