/*
 * Extends ZzImageBox so the page around it decides what taps do and how server pictures are drawn.
 * Taps on a picture, its delete mark or the add cell go to one OnImageClickListener along with the
 * ImageEntity at that position; with no listener set, they do nothing. The parent's entities list
 * is the shared state: addImageOnline appends to it, getEntityAt and getAllPicUrl read it, and
 * each change here is followed by rebuild().
 */
package com.quasanex.app.h5.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quasanex.app.huov8.view.photo.ZzImageBox;

import java.util.ArrayList;
import java.util.List;

/**
 * ZzImageBox for the H5 account sale: pictures are uploaded one by one and then held as online
 * addresses (ImageEntity.setPicUrl / setOnLine), and pictures of an earlier sale come online.
 * Online pictures are drawn by the OnlineImageLoader when one is set.
 */
public class H5ZzImageBox extends ZzImageBox {

    public interface OnImageClickListener {
        void onImageClick(int position, ImageView imageView, ImageEntity entity);

        void onDeleteClick(int position, ImageEntity entity);

        void onAddClick();
    }

    public interface OnlineImageLoader {
        void onLoadImage(ImageView imageView, String url);
    }

    private OnImageClickListener onImageClickListener;
    private OnlineImageLoader onlineImageLoader;

    public H5ZzImageBox(Context context) {
        super(context);
    }

    public H5ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5ZzImageBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Followed by rebuild() so the box is redrawn with the new loader in place.
     */
    public void setOnlineImageLoader(OnlineImageLoader onlineImageLoader) {
        this.onlineImageLoader = onlineImageLoader;
        rebuild();
    }

    /** Adds a picture that is already on the server. */
    public void addImageOnline(String url) {
        ImageEntity entity = new ImageEntity();
        entity.setPicUrl(url);
        entity.setOnLine(true);
        entities.add(entity);
        rebuild();
    }

    /**
     * A position outside entities throws, as List.get does.
     */
    public ImageEntity getEntityAt(int position) {
        return entities.get(position);
    }

    /** Server addresses of the pictures that are online. */
    public List<String> getAllPicUrl() {
        List<String> urls = new ArrayList<>();
        for (ImageEntity entity : entities) {
            // Local pictures not yet uploaded are skipped, and so is an online entry whose address
            // is still null.
            if (entity.isOnLine() && entity.getPicUrl() != null) {
                urls.add(entity.getPicUrl());
            }
        }
        return urls;
    }

    @Override
    protected void displayImage(ImageView imageView, ImageEntity entity) {
        // The loader is used only when the entity has no local path and has an address; a picture
        // with a path, or any picture while no loader is set, falls back to the parent's drawing.
        if (entity.getPath() == null && onlineImageLoader != null && entity.getPicUrl() != null) {
            onlineImageLoader.onLoadImage(imageView, entity.getPicUrl());
        } else {
            super.displayImage(imageView, entity);
        }
    }

    @Override
    protected void onImageClicked(int position, ImageView imageView) {
        if (onImageClickListener != null) {
            onImageClickListener.onImageClick(position, imageView, entities.get(position));
        }
    }

    @Override
    protected void onDeleteClicked(int position) {
        if (onImageClickListener != null) {
            onImageClickListener.onDeleteClick(position, entities.get(position));
        }
    }

    @Override
    protected void onAddClicked() {
        if (onImageClickListener != null) {
            onImageClickListener.onAddClick();
        }
    }
}
