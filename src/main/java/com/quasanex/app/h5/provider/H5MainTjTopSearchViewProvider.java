/*
 * Renders a search header row in a multitype list. The ViewHolder finds the search entry and
 * category icon by id once, when the row is created. Each bind makes the search entry open the
 * game search screen and hides the category icon. No field of the bound TjTopSearchBean is read;
 * only its type routes the item to this provider.
 */
package com.quasanex.app.h5.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.TjTopSearchBean;
import com.quasanex.app.huov8.ui.SearchGameActivity;

import me.drakeet.multitype.ItemViewProvider;

public class H5MainTjTopSearchViewProvider extends ItemViewProvider<TjTopSearchBean, H5MainTjTopSearchViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_title_search, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull TjTopSearchBean item) {
        // search
        holder.searchEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is captured as final so the listener takes the context from the item
                // view at click time.
                SearchGameActivity.startWithH5Game(holder.itemView.getContext(), "game", true);
            }
        });
        // INVISIBLE rather than GONE keeps the icon's space, so the search entry stays in the same
        // place in the shared title layout.
        holder.categoryIcon.setVisibility(View.INVISIBLE);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView categoryIcon;
        private final TextView searchEntry;

        public ViewHolder(View itemView) {
            super(itemView);
            searchEntry = (TextView) itemView.findViewById(R.id.main_gameSearch);
            categoryIcon = (ImageView) itemView.findViewById(R.id.iv_tj_fenlei);
        }
    }
}
