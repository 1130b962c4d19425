/*
 * Binds the header row at the top of a recommendation list, which holds a search bar and a filter
 * icon. The bean carries no data and is ignored. Tapping the search text opens SearchGameActivity
 * with "game". Tapping the filter icon opens CommentFragmentActivity with 0 and null.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov8.model.TjTopSearchBean;
import com.quasanex.app.huov8.ui.SearchGameActivity;

import me.drakeet.multitype.ItemViewProvider;

public class MainTjTopSearchViewProvider extends ItemViewProvider<TjTopSearchBean, MainTjTopSearchViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.include_title_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull TjTopSearchBean tjTopSearchBean) {
        // Both listeners take the context from the holder's item view, so they need nothing from
        // the bean.
        holder.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGameActivity.start(holder.itemView.getContext(), "game");
            }
        });
        holder.filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentFragmentActivity.start(holder.itemView.getContext(), 0, null);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView searchView;
        private final ImageView filterView;

        /**
         * Each view is looked up once per holder. Both ids must exist in include_title_search,
         * because onBindViewHolder sets listeners on them without a null check.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            searchView = (TextView) itemView.findViewById(R.id.main_gameSearch);
            filterView = (ImageView) itemView.findViewById(R.id.iv_tj_fenlei);
        }
    }
}
