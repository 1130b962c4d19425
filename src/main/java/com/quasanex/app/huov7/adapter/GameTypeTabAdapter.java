/*
 * Keeps the index of the selected type and colours that row with the theme colour, the rest in
 * black. A tap first updates the index and redraws every row through notifyDataSetChanged, then
 * posts the sticky event, then calls the listener. The list passed in is stored as given, so its
 * order decides the positions.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Grid of game types. A tap selects the type: it is highlighted, posted as a sticky
 * GameTypeSelectEvent (typeid; null for the "全部游戏" entry, which has none) for the game lists,
 * and reported to the listener.
 */
public class GameTypeTabAdapter extends RecyclerView.Adapter<GameTypeTabAdapter.ViewHolder> {
    private List<GameClassifyListModel.GameClassify> classifies;
    private OnItemSelectedListener listener;
    /**
     * Starts at 0, so the first entry is highlighted before any tap; setSelectedPosition does not
     * check the range.
     */
    private int selectedPosition = 0;

    public GameTypeTabAdapter(List<GameClassifyListModel.GameClassify> classifies, OnItemSelectedListener listener) {
        this.classifies = classifies;
        this.listener = listener;
    }

    /**
     * Redraws all rows, so both the old and the new highlight are updated.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_type_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GameClassifyListModel.GameClassify classify = classifies.get(position);
        holder.tvTypeName.setText(classify.getTypename());
        holder.tvTypeName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                position == selectedPosition ? R.color.bg_theme : R.color.text_black));
        // On a click the listener reads the holder's current position rather than the bound one,
        // which may be out of date after changes; classify, though, is the one captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                // NO_POSITION means the holder has no place in the data right now, so the tap is
                // ignored.
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                setSelectedPosition(clicked);
                // Sticky, so a list that subscribes after the tap still receives the last selected
                // type.
                EventBus.getDefault().postSticky(new GameTypeSelectEvent(classify.getTypeid()));
                if (listener != null) {
                    listener.onItemSelected(clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
