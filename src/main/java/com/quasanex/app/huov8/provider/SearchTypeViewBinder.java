/*
 * Renders a game category as a single text row and reports taps through an optional callback. The
 * inflated layout's root must itself be a TextView, because bindType casts itemView to TextView to
 * set the category name. A tap passes the bound GameClassify to clickListener.onItemClick. While
 * clickListener is null, taps do nothing.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import me.drakeet.multitype.ItemViewProvider;

public class SearchTypeViewBinder extends ItemViewProvider<GameClassifyListModel.GameClassify, SearchTypeViewBinder.ViewHolder> {


    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_type, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameClassifyListModel.GameClassify type) {
        bindType(holder, type);
    }



    protected void bindType(@NonNull ViewHolder holder, @NonNull final GameClassifyListModel.GameClassify type) {
        ((TextView)holder.itemView).setText(type.getTypename());
        // A new listener is set on every bind, so a recycled row reports the category it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onItemClick(type);
                }
            }
        });
    }
    /**
     * The field below uses the raw type, so onItemClick receives the GameClassify object as a
     * plain Object.
     */
    public interface IOnClickListener<T>{
        void onItemClick(T t);
    }

    /**
     * Taps are ignored while this field is null.
     */
    private IOnClickListener clickListener;
}
