// Stand-in for MultiType 2.3's ItemViewProvider (only 3.4.4 is served): the 3.4.4 ItemViewBinder plus the no-argument getPosition().
package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    private int position = RecyclerView.NO_POSITION;

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        position = getPosition(holder);
        super.onBindViewHolder(holder, item, payloads);
    }

    /** Adapter position of the item being bound; valid inside onBindViewHolder. */
    protected final int getPosition() {
        return position;
    }
}
