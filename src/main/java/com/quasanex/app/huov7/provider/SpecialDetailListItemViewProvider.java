/*
 * Renders each GameBean of a topic detail list as a card. The card shows a wide banner, the icon,
 * name, an optional discount, the first type name, the download count, coloured tag chips and an
 * optional description. onCreateViewHolder inflates the row, and the holder sizes the banner to
 * the screen width. onBindViewHolder then runs bindGame, which fills the views and rebuilds the
 * tags through addTags. Every optional view has its visibility set in both branches, so a recycled
 * row never shows stale state. Tapping a card opens GameDetailV4Activity with the game id as a
 * string.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.ImageUtil;
import com.quasanex.app.huov7.util.ViewUtil;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class SpecialDetailListItemViewProvider extends ItemViewProvider<GameBean,
        SpecialDetailListItemViewProvider.ViewHolder> {

    /**
     * Colour resource ids for tag chips, used in turn by tag position; seven entries, so the
     * eighth tag reuses the first colour.
     */
    private int[] tagColors = new int[] {R.color.class_color6,
        R.color.class_color7,
        R.color.class_color8,
        R.color.class_color9,
        R.color.class_color3,
        R.color.class_color4,
        R.color.class_color5,};

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean item) {
        bindGame(holder, item);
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
        return new ViewHolder(inflater.inflate(R.layout.item_special_detail_list_268, parent, false));
    }

    protected void bindGame(@NonNull final ViewHolder holder,
            @NonNull final GameBean game) {
        // The row's context serves as the Context for the tag views and for converting dp values.
        Context mActivity = holder.itemView.getContext();

        GlideDisplay.display(holder.ivImg, game.getImg_land());
        GlideDisplay.display(holder.ivIcon, game.getIcon());
        holder.tvListGameName.setText(game.getGamename());
        // The discount is shown only when strictly between 0 and 1, so 0 (none) and 1 (full price)
        // both hide it; for example 0.85 gives round(850.0)=850, then 8.5, read "8.5折".
        if (game.getDiscount() > 0 && game.getDiscount() < 1) {
            holder.tvListDiscount.setVisibility(View.VISIBLE);
            // discount shown on a 10-point scale, rounded to two decimals
            holder.tvListDiscount.setText(Math.round(game.getDiscount() * 1000.0f) / 100.0f + "折");
        } else {
            // GONE, not INVISIBLE, so the name line closes up when there is no discount.
            holder.tvListDiscount.setVisibility(View.GONE);
        }
        // Only the first type's name is shown; a null or empty list yields an empty label rather
        // than an exception.
        String type = (game.getType() == null || game.getType().isEmpty()
                ? "" : game.getType().get(0).getName());
        holder.tvListType.setText(type);
        // The count is joined as-is, for example " | 1200 人下载", with the leading bar separating it
        // from the type text.
        String labelStr = " | " + game.getDowncnt() + " 人下载";
        holder.tvListDownCnt.setText(labelStr);
        // Tags are rebuilt on every bind because the holder is reused across games.
        addTags(mActivity, holder.tag, game.getLabel());
        // A null or empty description hides the view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(game.getDesc())) {
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(game.getDesc());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id is turned into a String by concatenation because launch takes a string
                // id.
                GameDetailV4Activity.launch(v.getContext(), "" + game.getGameid());
            }
        });

    }

    /**
     * Turns a comma-separated label string into one rounded, coloured TextView per entry inside
     * fl. A null or empty string leaves the layout empty.
     */
    private void addTags(Context activity, FlowLayout fl, String str) {
        // Clearing first is needed because a recycled FlowLayout still holds the previous game's
        // chips.
        fl.removeAllViews();
        if (!TextUtils.isEmpty(str)) {
            // String.split drops trailing empty strings, so a string of only commas yields a
            // zero-length array, which the length check then skips; an inner empty entry such as
            // "a,,b" still makes an empty chip.
            String[] strList = str.split(",");
            if (strList.length > 0) {
                for (int i = 0; i < strList.length; i++) {
                    ViewGroup.MarginLayoutParams linearLayoutParams;
                    linearLayoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutParams.setMargins(SizeUtil.dp2px(activity, 6), 0,
                            SizeUtil.dp2px(activity, 6), 0);//4个参数按顺序分别是左上右下

                    TextView tv = new TextView(activity);
                    // Horizontal padding is 8dp and vertical padding a third of it by integer
                    // division; at 3x density that is 24px sideways and 8px top and bottom.
                    int pxDimension = SizeUtil.dp2px(activity, 8);
                    tv.setPadding(pxDimension, pxDimension / 3, pxDimension, pxDimension / 3);

                    tv.setTextColor(Color.parseColor("#FFFFFFFF"));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tv.setText(strList[i]);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    // A single line keeps each chip one row tall even for long labels.
                    tv.setLines(1);
                    // The corner radius is 12dp, and the colour comes from tagColors by position
                    // modulo its length, so i=7 wraps to class_color6.
                    tv.setBackgroundDrawable(ImageUtil.createRoundedBackground(activity,
                            SizeUtil.dp2px(activity, 12), tagColors[i % tagColors.length]));
                    fl.addView(tv, linearLayoutParams);
                }
            }
        }

    }

    /**
     * The constructor binds the views and then fixes the banner size, so the size is set once per
     * holder and not on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_list_game_name)
        TextView tvListGameName;
        @BindView(R.id.tv_list_discount)
        TextView tvListDiscount;
        @BindView(R.id.ll_list_game_name)
        LinearLayout llListGameName;
        @BindView(R.id.tv_list_type)
        TextView tvListType;
        @BindView(R.id.tv_list_down_cnt)
        TextView tvListDownCnt;
        @BindView(R.id.tag)
        FlowLayout tag;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The banner fills the device width at a 75:32 ratio in integer arithmetic; a
            // 1080px-wide screen gives 1080*32/75 = 460px tall.
            ViewUtil.setViewSize(ivImg, BaseAppUtil.getDeviceWidth(view.getContext()),
                    BaseAppUtil.getDeviceWidth(view.getContext()) * 32 / 75);
        }

    }
}
