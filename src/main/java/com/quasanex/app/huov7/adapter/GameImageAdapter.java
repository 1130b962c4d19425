/*
 * Shows game image URLs as thumbnails and starts a picture viewer on tap. The adapter keeps the
 * list it was given, not a copy. getItemCount rewrites every entry of that list in place through
 * FixImageHttpUtil.fixUrl, and bindImage passes the entry it loads through fixUrl again.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.liang530.photopicker.ShowPicVPActivity;
import com.liang530.utils.GlideDisplay;

import java.util.ArrayList;

public class GameImageAdapter extends RecyclerView.Adapter {
    private ArrayList<String> imageUrls=new ArrayList<>();
    public GameImageAdapter(ArrayList<String> imageUrls) {
        // The field's initial empty list is replaced here, so a null argument leaves imageUrls
        // null; getItemCount checks for that and reports 0.
        this.imageUrls =imageUrls;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new GameImageAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_game_image, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ViewHolder)holder,position);
    }
    public void bindImage(ViewHolder holder, final int position){
        GlideDisplay.display(holder.ivGameImg, FixImageHttpUtil.fixUrl(imageUrls.get(position)),R.mipmap.portrait_load);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list and the tapped position go to ShowPicVPActivity.start, so the
                // viewer gets every URL, not only this one.
                ShowPicVPActivity.start(v.getContext(),imageUrls,position,false);
            }
        });
    }
    @Override
    public int getItemCount() {
        if (imageUrls!=null){
            // This rewrite runs on every count query, and the caller's list sees the changed
            // entries.
            for(int i=0;i<imageUrls.size();i++){
                imageUrls.set(i,FixImageHttpUtil.fixUrl(imageUrls.get(i)));
            }
        }
        return imageUrls == null ? 0 : imageUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_img)
        ImageView ivGameImg;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
