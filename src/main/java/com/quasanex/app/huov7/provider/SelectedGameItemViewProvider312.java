/*
 * Shows one GameBean as a row built from item_selected_game_312, where the three small tags come
 * from the game's fine_label entries, each with its own text, background color and font color,
 * rather than from its types. onBindViewHolder fills the name, tags, discount, icon, banner and
 * one-line text and sets a click that opens the game detail screen. createTagBackground and
 * parseFontColor turn the label color strings into a drawable and a color int, falling back to
 * fixed colors when a string does not parse. The ViewHolder sizes the banner and caps each tag's
 * width from the device width once, when it is created.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.ViewUtil;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 精选游戏Item
 */

public class SelectedGameItemViewProvider312 extends ItemViewProvider<GameBean, SelectedGameItemViewProvider312.ViewHolder> {



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean game) {
        bindGameItem(holder, game);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false; RecyclerView attaches the row, and parent only lends the root its
        // layout params.
        View root = inflater.inflate(R.layout.item_selected_game_312, parent, false);
        return new ViewHolder(root);
    }

    protected void bindGameItem(@NonNull ViewHolder holder, @NonNull final GameBean game) {

        holder.tvName.setText(game.getGamename());

        // All three tags start hidden on every bind, so a recycled row keeps no labels from an
        // earlier game; only the label checks below turn them back on.
        holder.tvTag1.setVisibility(View.GONE);
        holder.tvTag2.setVisibility(View.GONE);
        holder.tvTag3.setVisibility(View.GONE);
        if (game.getFine_label() != null && game.getFine_label().size() > 0){

            // Label i fills slot i only when its text is non-empty, and each such label also sets
            // every slot up to i visible; labels past the third are ignored. With two labels "X"
            // and "Y", tvTag1 shows X, tvTag2 shows Y and tvTag3 stays hidden.
            if (game.getFine_label().size() > 0 && !TextUtils.isEmpty(game.getFine_label().get(0).getText())) {
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag2.setVisibility(View.GONE);
                holder.tvTag3.setVisibility(View.GONE);
                holder.tvTag1.setBackgroundDrawable(createTagBackground(game.getFine_label().get(0).getBg_color()));
                holder.tvTag1.setText(game.getFine_label().get(0).getText());
                holder.tvTag1.setTextColor(parseFontColor(game.getFine_label().get(0).getFont_color()));
            }
            if (game.getFine_label().size() > 1 && !TextUtils.isEmpty(game.getFine_label().get(1).getText())){
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag2.setVisibility(View.VISIBLE);
                holder.tvTag3.setVisibility(View.GONE);
                holder.tvTag2.setBackgroundDrawable(createTagBackground(game.getFine_label().get(1).getBg_color()));
                holder.tvTag2.setText(game.getFine_label().get(1).getText());
                holder.tvTag2.setTextColor(parseFontColor(game.getFine_label().get(1).getFont_color()));
            }
            if (game.getFine_label().size() > 2 && !TextUtils.isEmpty(game.getFine_label().get(2).getText())){
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag2.setVisibility(View.VISIBLE);
                holder.tvTag3.setVisibility(View.VISIBLE);
                holder.tvTag3.setBackgroundDrawable(createTagBackground(game.getFine_label().get(2).getBg_color()));
                holder.tvTag3.setText(game.getFine_label().get(2).getText());
                holder.tvTag3.setTextColor(parseFontColor(game.getFine_label().get(2).getFont_color()));
            }
        }

        // A rate strictly between 0 and 1 is shown with one decimal: 0.9 times 1000 rounds to 900,
        // divided by 100f gives 9.0, so the text is "9.0折". Otherwise the tag is INVISIBLE rather
        // than GONE, so it keeps its space in the row.
        if(game.getMem_rate() > 0 && game.getMem_rate() < 1) {
            holder.tvTag4.setVisibility(View.VISIBLE);
            holder.tvTag4.setText(Math.round(game.getMem_rate()*1000)/100f+"折");
        }else{
            holder.tvTag4.setVisibility(View.INVISIBLE);
        }

        // Icon uses R.mipmap.icon_load as placeholder; the banner loads from getImg_land without
        // one.
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);

        GlideDisplay.display(holder.ivImg, game.getImg_land());

        holder.tvOneWord.setText(game.getOneword());

        // A new listener on each bind replaces the recycled row's old one; it captures the final
        // game, so the click opens the game shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailV4Activity.launch(v.getContext(), game.getGameid());
            }
        });
    }

    /**
     * Returns a new ShapeDrawable per call. The radii array gives an x and a y value for each of
     * the four corners, all 50 pixels. Any string that makes Color.parseColor throw, such as null
     * or an unknown name, leaves the paint opaque red 0xffff0000.
     */
    private ShapeDrawable createTagBackground(String color){
        //外圈的弧度
        float[] outerR = new float[] { 50, 50, 50, 50, 50, 50, 50, 50 };
        RectF r = new RectF(0,0,0,0);
        RoundRectShape rr = new RoundRectShape(outerR,r, outerR);
        ShapeDrawable bg = new ShapeDrawable(rr);
        try {
            bg.getPaint().setColor(Color.parseColor(color));
        } catch (Exception e) {
            bg.getPaint().setColor(0xffff0000);
        }
        return bg;
    }

    /**
     * Gives the parsed color, or opaque white 0xffffffff when Color.parseColor throws, for example
     * on null, an empty string or an unknown name; the exception is dropped.
     */
    private int parseFontColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
        }
        return 0xffffffff;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.tv_tag3)
        TextView tvTag3;
        @BindView(R.id.tv_tag4)
        TextView tvTag4;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_one_word)
        TextView tvOneWord;

        ViewHolder(final View itemView) {
            super(itemView);
            // Fills ivImg and the tag fields, which the sizing below reads, so it must come first.
            ButterKnife.bind(this, itemView);

            // The image height is two fifths of the BaseAppUtil.getDeviceWidth value, multiplied before
            // dividing: 1080 gives 432.
            ViewUtil.setViewSize(ivImg, BaseAppUtil.getDeviceWidth(ivImg.getContext()), BaseAppUtil.getDeviceWidth(itemView.getContext())*2/5);
            // Each of the three tags is capped at a third of BaseAppUtil.getDeviceWidth minus
            // BaseAppUtil.dip2px(context, 112), using integer division. A difference of 744 gives 248.
            int allW = (BaseAppUtil.getDeviceWidth(itemView.getContext()) - BaseAppUtil.dip2px(itemView.getContext(), 112)) / 3;
            tvTag1.setMaxWidth(allW);
            tvTag2.setMaxWidth(allW);
            tvTag3.setMaxWidth(allW);
        }
    }
}
