/*
 * Renders a section header row in a RecyclerView list, choosing its title and whether a "more"
 * link shows from the numeric type of a TjColumnHead. onCreateViewHolder inflates the header
 * layout through inflateViewHolder, and onBindViewHolder hands off to bindHead. Both helpers are
 * protected, so subclasses can replace either step.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.ui.SpecialListActivity;

import me.drakeet.multitype.ItemViewProvider;

public class TjColumnHeadViewProvider268 extends ItemViewProvider<TjColumnHead,
                        TjColumnHeadViewProvider268.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjColumnHead head) {
        bindHead(holder, head);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tj_column_head_268, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    protected void bindHead(@NonNull ViewHolder holder, @NonNull final TjColumnHead head) {
        // Only types 100 to 103 are handled. For any other type the views keep what they showed
        // before, which in a recycled holder may be another header's title and link.
        if(head.getType()== 100){
            holder.tvTypeName.setText("精选专题");
            holder.tvMore.setVisibility(View.VISIBLE);
            // Type 100 is the only one that shows the link, and tapping it opens the special list
            // screen.
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialListActivity.start(v.getContext());
                }
            });
        }else if(head.getType()== 101){
            holder.tvTypeName.setText("精品推荐");
            // These branches hide the link but keep any listener set while the holder showed type
            // 100. A GONE view takes no clicks, so the old listener cannot fire.
            holder.tvMore.setVisibility(View.GONE);
        }else if(head.getType()== 102){
            holder.tvTypeName.setText("热门推荐");
            holder.tvMore.setVisibility(View.GONE);
        }else if(head.getType()== 103){
            holder.tvTypeName.setText("新游推荐");
            holder.tvMore.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_typeName)
        TextView tvTypeName;

        @BindView(R.id.tv_more)
        TextView tvMore;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTypeName and tvMore by id; bindHead relies on both being non-null.
            ButterKnife.bind(this, itemView);
        }
    }
}
