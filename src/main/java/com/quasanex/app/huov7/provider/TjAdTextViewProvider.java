/*
 * Renders a recommendation row with a rotating line of text ads and a "more" link. Each AdImage's
 * name becomes an AdEntity whose third field is the ad's index, and the click listener parses that
 * index back to find the ad and open a screen by its type. The more link opens BWGameListActivity.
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

import com.brioal.adtextviewlib.entity.AdEntity;
import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.ui.BWGameListActivity;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity137;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTextViewProvider extends ItemViewProvider<TjAdText, TjAdTextViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recommand_ad_text, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdText data) {
        bindData(holder, data);
    }

    protected void bindData(@NonNull final ViewHolder holder, @NonNull final TjAdText data) {
        List<AdEntity> list = new ArrayList<>();
        final List<AdImage> adImages=data.getAdTextList();
        for(int i=0;i<adImages.size();i++){
            AdImage ad = adImages.get(i);
            // The index is stored as a string so the click handler can map the clicked entry back
            // to adImages; the captured list must keep its order between bind and click, or a
            // click opens the wrong ad.
            list.add(new AdEntity(ad.getName(),"",""+i));
        }
        // With no ads the text view gets neither texts nor a listener, so a recycled holder keeps
        // whatever an earlier bind gave it.
        if (list.size() > 0) {
            holder.adTextview.setTexts(list);
            holder.adTextview.setOnItemClickListener(new ADTextView.OnItemClickListener() {
                @Override
                public void onClick(String str) {
                    AdImage ad=adImages.get(Integer.parseInt(str));
                    // Type "1" opens the ad URL in a web view with an empty title; "2", "3" and
                    // "4" open the game, gift and coupon detail screens with the target turned
                    // into a string, and any other type does nothing.
                    if("1".equals(ad.getType())){
                        WebViewActivity.start(holder.itemView.getContext(), "", ad.getUrl());
                    }else if("2".equals(ad.getType())) {
                        GameDetailV4Activity137.launch(holder.itemView.getContext(), ""+ad.getTarget());
                    }else if("3".equals(ad.getType())) {
                        GiftDetailActivity.start(holder.itemView.getContext(), ""+ad.getTarget());
                    }else if("4".equals(ad.getType())) {
                        CouponDetailActivity.start(holder.itemView.getContext(), ""+ad.getTarget());
                    }
                }
            });
            // The interval is set only when there are ads to rotate.
            holder.adTextview.setInterval(5000);
        }

        // Bound on every call, whether or not any ads were present.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BWGameListActivity.start(view.getContext());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_textview)
        ADTextView adTextview;
        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
