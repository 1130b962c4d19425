/*
 * Shows a list of pictures as a grid of square cells, four per row, each with a small delete mark
 * in its top-right corner, and always ends with an add cell. The entity list is the only source:
 * every change rebuilds all child views from it, and each cell's click handlers hold the position
 * the cell was built for. Clicks reach the listener through overridable hooks, and the caller does
 * the actual adding or deleting with addImage or removeImage. onMeasure sizes the cells from the
 * available width, and onLayout places child i at column i % 4, row i / 4.
 */
package com.quasanex.app.huov8.view.photo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures, four to a row, each with a delete mark, followed by an add cell.
 * Taps are reported to the listener; the box itself only shows the pictures it is given.
 */
public class ZzImageBox extends ViewGroup {
    private static final int COLUMNS = 4;

    /** One picture: a local file, or (once uploaded or when given online) its address. */
    public static class ImageEntity {
        /**
         * The local file path; when set, it wins over picUrl both for display and in getAllImages.
         */
        private String path;
        private String picUrl;
        private boolean onLine;

        public String getPath() {
            return path;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public boolean isOnLine() {
            return onLine;
        }

        public void setOnLine(boolean onLine) {
            this.onLine = onLine;
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, String path, ImageView imageView);

        void onDeleteClick(int position, String path);

        void onAddClick();
    }

    /**
     * Order matches the image cells, and a cell's index is the position passed to listeners; the
     * add cell is the child after the last entry.
     */
    protected final List<ImageEntity> entities = new ArrayList<>();
    private OnImageClickListener onImageClickListener;
    /**
     * Gap in pixels between cells, both across and down; it is set before the first rebuild.
     */
    private final int spacing;

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzImageBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(6);
        rebuild();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /** Adds a local picture and returns its position. */
    public int addImage(String path) {
        ImageEntity entity = new ImageEntity();
        entity.path = path;
        entities.add(entity);
        rebuild();
        // The new picture is appended, so its position is the last index; with two pictures
        // already present, adding one returns 2.
        return entities.size() - 1;
    }

    public void removeImage(int position) {
        // An out-of-range position is ignored. On removal the later pictures shift down by one,
        // and the rebuild gives their cells the new positions.
        if (position >= 0 && position < entities.size()) {
            entities.remove(position);
            rebuild();
        }
    }

    public void removeAllImages() {
        entities.clear();
        rebuild();
    }

    /** Every picture: its local path, or its address when it has no local file. */
    public List<String> getAllImages() {
        List<String> images = new ArrayList<>();
        for (ImageEntity entity : entities) {
            images.add(entity.path != null ? entity.path : entity.picUrl);
        }
        return images;
    }

    protected void onImageClicked(int position, ImageView imageView) {
        if (onImageClickListener != null) {
            // The path passed on is the local path or, when there is none, the address, the same
            // as in getAllImages.
            onImageClickListener.onImageClick(position, getAllImages().get(position), imageView);
        }
    }

    protected void onDeleteClicked(int position) {
        if (onImageClickListener != null) {
            onImageClickListener.onDeleteClick(position, getAllImages().get(position));
        }
    }

    protected void onAddClicked() {
        if (onImageClickListener != null) {
            onImageClickListener.onAddClick();
        }
    }

    /** Shows the entity's picture; local files are loaded from disk. */
    protected void displayImage(ImageView imageView, ImageEntity entity) {
        // A picture with neither a path nor an address loads nothing and keeps the grey cell
        // background.
        if (entity.path != null) {
            Glide.with(getContext()).load(new File(entity.path)).centerCrop().into(imageView);
        } else if (entity.picUrl != null) {
            Glide.with(getContext()).load(entity.picUrl).centerCrop().into(imageView);
        }
    }

    protected void rebuild() {
        // All cells are recreated each time, so the positions captured in the click handlers stay
        // equal to the list indices.
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            addView(createImageCell(i));
        }
        addView(createAddCell());
    }

    private View createImageCell(final int position) {
        FrameLayout cell = new FrameLayout(getContext());
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        cell.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        displayImage(imageView, entities.get(position));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageClicked(position, imageView);
            }
        });

        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0x99000000);
        delete.setBackgroundDrawable(round);
        int size = dp(18);
        // An 18dp circle pinned to the cell's top-right corner; it draws above the picture because
        // it is added second.
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClicked(position);
            }
        });
        return cell;
    }

    private View createAddCell() {
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setTextColor(0xFFBBBBBB);
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        add.setGravity(Gravity.CENTER);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), 0xFFDDDDDD);
        add.setBackgroundDrawable(border);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClicked();
            }
        });
        return add;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Four cells and three gaps fill the width inside the padding. Example: width 400px, no
        // padding and 6px spacing give (400 - 18) / 4 = 95px cells, and the remaining 2px go
        // unused.
        int cellSize = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        // The floor at zero keeps the spec valid when the width is smaller than padding plus gaps.
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cellSize, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rows round up, and the add cell counts. Three pictures plus the add cell fill one 95px
        // row; four pictures plus the add cell need two rows, 2 * 95 + 6 = 196px, plus padding.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows * cellSize + Math.max(rows - 1, 0) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Each cell moves one cell plus one gap per column and per row. With 95px cells and
            // 6px spacing, child 5 sits at column 1, row 1, so 101px right of and 101px below the
            // padding corner.
            int left = getPaddingLeft() + (i % COLUMNS) * (size + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
