/*
 * Shows one SelectGameList.DataBean.ListBean as a row of a multitype RecyclerView list, using the
 * item_selected_game_268 layout and the same tag, discount and size-line rules as
 * SelectedGameItemViewProvider. The adapter calls onCreateViewHolder to build a ViewHolder and
 * onBindViewHolder per item; the bind fills text and images from the item's image and publicity
 * fields, passes the item to the download view and sets a click that opens the detail screen.
 * ViewHolder collects the first three tags in tagViews and sizes the banner from the device width
 * when created.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SelectGameList;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov7.util.ViewUtil;
import com.quasanex.app.huov7.view.GameSelectDownView;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 精选游戏Item
 */

public class SelectedGameItemViewProvider137 extends ItemViewProvider<SelectGameList.DataBean.ListBean, SelectedGameItemViewProvider137.ViewHolder> {



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectGameList.DataBean.ListBean game) {
        bindGameItem(holder, game);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params for the root.
        View root = inflater.inflate(R.layout.item_selected_game_268, parent, false);
        return new ViewHolder(root);
    }

    protected void bindGameItem(@NonNull ViewHolder holder, @NonNull final SelectGameList.DataBean.ListBean game) {
         holder.tvName.setText(game.getGamename());
        // An is_bt of 1 shows the item's type names as up to three tags and hides the discount
        // tag; every other value hides the three type tags and leaves only the discount tag.
        if(1 == game.getIs_bt()){
            holder.tvTag4.setVisibility(View.GONE);
            List<String> tags = new ArrayList<>();
            if (game.getType() != null) {
                for (SelectGameList.DataBean.ListBean.TypeBean item : game.getType()) {
                    tags.add(item.getName());
                }
            }
            if(tags.size() > 0){
                // Slot i shows tags[i] and the slots beyond the list are hidden; a fourth type or
                // later is not shown. Three types [A, B, C] fill all three slots; one type [A]
                // shows only tvTag1.
                for (int i = 0; i < 3; i++) {
                    if (i < tags.size()) {
                        holder.tagViews.get(i).setVisibility(View.VISIBLE);
                        holder.tagViews.get(i).setText(tags.get(i));
                    } else {
                        holder.tagViews.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvTag1.setVisibility(View.GONE);
                holder.tvTag2.setVisibility(View.GONE);
                holder.tvTag3.setVisibility(View.GONE);
            }
        }else {
            holder.tvTag1.setVisibility(View.GONE);
            holder.tvTag2.setVisibility(View.GONE);
            holder.tvTag3.setVisibility(View.GONE);
            holder.tvTag4.setVisibility(View.VISIBLE);
            // A rate strictly inside (0, 1) is shown as a discount with one decimal: 0.65 times
            // 1000 rounds to 650, divided by 100f gives 6.5, shown as "6.5折". A rate of 0 or 1 or
            // more hides the tag.
            if(game.getMem_rate() > 0 && game.getMem_rate() < 1) {
                holder.tvTag4.setVisibility(View.VISIBLE);
                holder.tvTag4.setText(Math.round(game.getMem_rate()*1000)/100f+"折");
            }else{
                holder.tvTag4.setVisibility(View.GONE);
            }
        }

        // A null or empty type list leaves just the size; otherwise the line is size, " · ", first
        // type name, with that name passed as the keyword to StringUtil.highlightKeyword with
        // R.color.height_type.
        if(game.getType()!= null && game.getType().size() > 0) {
            String firstTypeName = game.getType().get(0).getName();
            String desc = game.getSize()+" · "+firstTypeName;
            holder.tvSimpleDesc.setText(StringUtil.highlightKeyword(holder.itemView.getContext(),firstTypeName,
                    R.color.height_type,desc));
        }else{
            holder.tvSimpleDesc.setText(game.getSize());
        }


        // Icon loads with R.mipmap.icon_load as placeholder; the banner from getImage has none.
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);

        GlideDisplay.display(holder.ivImg, game.getImage());

        holder.tvOneWord.setText(game.getPublicity());
        // The download view is given the item on every bind, so a recycled row always points at
        // the item it currently shows.
        holder.downview.setGameBean(game);
        // A new listener replaces the old one on each bind and captures the final item, so clicks
        // follow the current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game id is concatenated with "" so it is passed to launch as a String.
                GameDetailV4Activity.launch(v.getContext(), game.getGameid()+"");
            }
        });


    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_simple_desc)
        TextView tvSimpleDesc;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_one_word)
        TextView tvOneWord;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.tv_tag3)
        TextView tvTag3;
        @BindView(R.id.tv_tag4)
        TextView tvTag4;
        @BindView(R.id.downview)
        GameSelectDownView downview;


        /**
         * tvTag1 to tvTag3 in order, added after ButterKnife.bind; the bind loop indexes 0 to 2.
         */
        public List<TextView> tagViews = new ArrayList<>();


        ViewHolder(final View itemView) {
            super(itemView);
            // Has to run before the tagViews adds and the sizing below, which read the fields it
            // fills.
            ButterKnife.bind(this, itemView);
            tagViews.add(tvTag1);
            tagViews.add(tvTag2);
            tagViews.add(tvTag3);

            // The image height is the BaseAppUtil.getDeviceWidth value times 0.20833333, and the int cast
            // truncates any fraction.
            ViewUtil.setViewSize(ivImg, BaseAppUtil.getDeviceWidth(ivImg.getContext()), (int)(BaseAppUtil.getDeviceWidth(itemView.getContext())*0.20833333f));
        }
    }
}
