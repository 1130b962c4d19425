/*
 * Shows game screenshots as 16:9 images spanning the screen width less 32dp, and opens a swipeable
 * viewer on tap. The constructor receives the whole gallery's URL list. Each bind loads one URL
 * through FixImageHttpUtil.fixUrl with Glide. A tap rewrites every entry of that shared list with
 * fixUrl in place, then hands the list and the holder position to ShowPicVPActivity. The root of
 * item_game_photo must itself be an ImageView, since both the binder and the holder cast itemView
 * to one.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.liang530.photopicker.ShowPicVPActivity;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class GoodsGamePhotoViewProvider extends ItemViewProvider<String, GoodsGamePhotoViewProvider.ViewHolder> {
    private List<String> photoUrls;

    public GoodsGamePhotoViewProvider(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull String url) {
        final Context context = holder.itemView.getContext();
        Glide.with(context).load(FixImageHttpUtil.fixUrl(url))
                .placeholder(R.mipmap.icon_load).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entries are replaced in the caller's own list, so the caller sees the fixed
                // URLs too. A null list skips this step.
                if (photoUrls != null) {
                    for (int i = 0; i < photoUrls.size(); ++i) {
                        photoUrls.set(i, FixImageHttpUtil.fixUrl(photoUrls.get(i)));
                    }
                }
                // The list must really be an ArrayList for this cast to succeed. The holder
                // position tells the viewer which picture to open first.
                ShowPicVPActivity.start(context, (ArrayList<String>) photoUrls,
                        holder.getPosition(), false);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            adjustHeight((ImageView) itemView); // 固定高度
        }

        private void adjustHeight(ImageView img) {
            // For example, on a 1080px-wide screen at density 3, 32dp is 96px, so the width is 984
            // and the height is 984*9/16 = 553 after integer division.
            int desiredWidth = (BaseAppUtil.getDeviceWidth(img.getContext())
                    - BaseAppUtil.dip2px(img.getContext(), 32f));
            int desiredHeight = desiredWidth * 9 / 16;  // 高宽 9 : 16
            ViewGroup.LayoutParams lp = img.getLayoutParams();
            // Before the view is attached it may have no params, so new ones are made with
            // MATCH_PARENT width. Otherwise only the height is changed.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        desiredHeight);
            } else {
                lp.height = desiredHeight;
            }
            img.setLayoutParams(lp);
        }
    }
}
