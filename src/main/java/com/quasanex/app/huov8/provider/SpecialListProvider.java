/*
 * Renders one ListBeanX as a card: a banner image scaled to the screen width above a vertical list
 * of games. onCreateViewHolder passes displayMode into each new holder. bindItem fills the banner,
 * wires its click to open the game detail screen for the bean's icon app id, and picks either
 * title text or a discount badge by displayMode. The holder keeps its own copy of the mode as
 * itemStyle and hands it to MainGameItemViewProvider when it builds the game list adapter.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpecialListProvider extends ItemViewProvider {

    /**
     * displayMode == 0, 显示游戏标题；
     * 其他值, 显示游戏优惠折扣；
     */
    private int displayMode = 0;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ViewHolder) holder, (SpecialListBean.DataBean.ListBeanX) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The holder captures displayMode here for its game list style, while the banner text
        // choice in bindItem reads the field again on each bind.
        return new ViewHolder(inflater.inflate(R.layout.item_special_list, parent, false), displayMode);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull final SpecialListBean.DataBean.ListBeanX bean) {
        if (bean == null) return;

        // bean.getGame_list() is dereferenced without a check, so the bean must carry a game list.
        holder.showGames(bean.getGame_list().getList());

        GlideDisplay.display(holder.ivBannerImg, bean.getImage());

        holder.ivBannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the id into its String form whatever its type; a
                // null id becomes the text null.
                GameDetailV4Activity.launch(v.getContext(), bean.getIcon_app_id() + "");
            }
        });

        // Mode 0 shows the game name and one-line text and hides the discount with INVISIBLE,
        // which keeps its layout space; any other mode removes the text block with GONE.
        if (displayMode == 0) {
            holder.tvBannerGameName.setText(bean.getGamename());
            holder.tvBannerOneWord.setText(bean.getOneword());
            holder.tvBannerDiscount.setVisibility(View.INVISIBLE);
            holder.llBannerTextInfo.setVisibility(View.VISIBLE);
        } else {
            holder.llBannerTextInfo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getDiscount())) {
                holder.tvBannerDiscount.setVisibility(View.VISIBLE);
                String discount = TextUtils.isEmpty(bean.getDiscount()) ? "0" : bean.getDiscount();
                float f = Float.parseFloat(discount);
                // Multiplies by 1000, rounds to a whole number, then divides by 100, keeping two
                // decimals at ten times the scale: "0.85" becomes 850, then 8.5, shown as 8.5折,
                // and "0.856" becomes 8.56. A string that Float.parseFloat cannot read throws
                // NumberFormatException.
                float cDiscount = Math.round(f * 1000f) / 100f;

                holder.tvBannerDiscount.setText(cDiscount + "折");
            } else {
                holder.tvBannerDiscount.setVisibility(View.INVISIBLE);
            }
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner_img)
        ImageView ivBannerImg;
        @BindView(R.id.tv_banner_discount)
        TextView tvBannerDiscount;
        @BindView(R.id.tv_banner_game_name)
        TextView tvBannerGameName;
        @BindView(R.id.tv_banner_one_word)
        TextView tvBannerOneWord;
        @BindView(R.id.ll_banner_text_info)
        LinearLayout llBannerTextInfo;
        @BindView(R.id.ll_banner)
        LinearLayout llBanner;

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        /**
         * Copy of displayMode taken at creation time, passed to MainGameItemViewProvider as its
         * style.
         */
        private int itemStyle;

        ViewHolder(View itemView, int displayMode) {
            super(itemView);
            this.itemStyle = displayMode;
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            scaleBannerHeight(ivBannerImg);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setFocusableInTouchMode(false);
            recyclerview.requestFocus();
            recyclerview.setNestedScrollingEnabled(false);
        }

        private void scaleBannerHeight(final View bannerView) {
            int width = BaseAppUtil.getScreenWidth(bannerView.getContext());
            // Height is 40% of the screen width regardless of the view's own width; for example, a
            // 1080 px screen gives 432 px.
            int height = (int) (width * 0.4f);//计算banner的高度
            ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
            // A view not yet attached to a parent may have no layout params, so new ones are made
            // with MATCH_PARENT width.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            bannerView.setLayoutParams(layoutParams);
        }


        void showGames(List<GameBean> games) {
            Items oldItems = new Items();
            oldItems.addAll(games);

            MultiTypeAdapter adapter = new MultiTypeAdapter(oldItems);
            adapter.register(GameBean.class, new MainGameItemViewProvider(itemStyle));
            recyclerview.setAdapter(adapter);
        }
    }
}
