/*
 * Renders a topic card from SpecialListBean.DataBean.ListBeanX: cover image, title, description
 * and a nested vertical list of the topic's games. The holder builds the inner RecyclerView's
 * layout manager and the cover height once. Each bind calls showGames, which sets a fresh
 * MultiTypeAdapter of GameBean rows drawn by GameItemViewProvider. Tapping the cover, not the
 * whole card, opens GameDetailV4Activity for the topic's icon app id.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpecialListProvider extends ItemViewProvider<SpecialListBean.DataBean.ListBeanX,
        SpecialListProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull SpecialListBean.DataBean.ListBeanX item) {
        bindSpecial(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_special_list, parent, false));
    }

    protected void bindSpecial(@NonNull ViewHolder holder,
            @NonNull final SpecialListBean.DataBean.ListBeanX special) {
        // A null item returns before touching any view, so the holder keeps whatever it showed
        // last.
        if (special == null) {
            return;
        }
        holder.tvTitle.setText(special.getTitle());
        holder.tvDesc.setText(special.getDescription());
        // Games come from the nested game_list wrapper; each bind replaces the inner adapter with
        // one built from this list.
        holder.showGames(special.getGame_list().getList());
        GlideDisplay.display(holder.ivImg, special.getImage());
        // Only the cover is clickable, and it opens a game detail rather than a topic page.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The app id is converted to a String by concatenation to match launch's parameter
                // type.
                GameDetailV4Activity.launch(v.getContext(),
                        special.getIcon_app_id() + "");
            }
        });
    }

    /**
     * The layout manager and cover size are set once here; the adapter changes per bind in
     * showGames.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Vertical orientation is also LinearLayoutManager's default; setting it explicitly
            // keeps the inner list stacking downward.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            setCoverHeight(ivImg);
            recyclerview.setLayoutManager(layoutManager);
        }

        private void setCoverHeight(View ivCover) {
            // The cover height is 0.3125 (5/16) of the device width, truncated by the int cast;
            // 1080px gives 337.5, so 337px.
            int height = (int) (BaseAppUtil.getDeviceWidth(ivCover.getContext()) * 0.3125f);
            ViewGroup.LayoutParams params = ivCover.getLayoutParams();
            // Without existing params a new set is created with MATCH_PARENT width; otherwise only
            // the height changes and the layout's width rules stay.
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
            // Setting the params again is what makes the view request a new layout with the new
            // height.
            ivCover.setLayoutParams(params);
        }

        /**
         * Builds a new adapter over a copy of the list in a fresh Items, so later changes to the
         * caller's list do not reach the inner RecyclerView.
         */
        void showGames(List<GameBean> games) {
            Items items = new Items();
            items.addAll(games);
            MultiTypeAdapter multiAdapter = new MultiTypeAdapter(items);
            // Only GameBean is registered, so every element of games must be a GameBean for the
            // adapter to draw it.
            multiAdapter.register(GameBean.class, new GameItemViewProvider(false));
            recyclerview.setAdapter(multiAdapter);
        }
    }
}
