package com.torvenix.pellanix.forum.widget.assninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid of three columns (two columns for four pictures); a single picture
 * is shown at its own aspect ratio. Pictures come from a {@link NineGridImageAdapter}.
 */
public class AssNineGridView extends ViewGroup {
    public static final int MAX_SIZE = 9;

    private final int gridSpacing;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<GridImageItem> imageInfo;
    private NineGridImageAdapter adapter;

    public AssNineGridView(Context context) {
        this(context, null);
    }

    public AssNineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }

    public NineGridImageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridImageAdapter adapter) {
        this.adapter = adapter;
        List<GridImageItem> list = adapter == null ? null : adapter.getImageInfo();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            imageInfo = null;
            removeAllViews();
            return;
        }
        setVisibility(VISIBLE);
        int size = Math.min(list.size(), MAX_SIZE);
        rowCount = size / 3 + (size % 3 == 0 ? 0 : 1);
        columnCount = 3;
        if (size == 4) {
            rowCount = 2;
            columnCount = 2;
        }
        removeAllViews();
        imageViews.clear();
        for (int i = 0; i < size; i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            final int index = i;
            imageView.setOnClickListener(v -> this.adapter.onImageClick(getContext(), this, index, this.adapter.getImageInfo()));
            imageViews.add(imageView);
            addView(imageView, generateDefaultLayoutParams());
            String url = list.get(i).url;
            if (url != null && !url.isEmpty()) {
                Glide.with(imageView).load(url).into(imageView);
            }
        }
        imageInfo = list;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (imageInfo != null && !imageInfo.isEmpty()) {
            if (imageInfo.size() == 1) {
                GridImageItem item = imageInfo.get(0);
                gridWidth = totalWidth / 2;
                gridHeight = item.width > 0 && item.height > 0 ? gridWidth * item.height / item.width : gridWidth;
            } else {
                gridWidth = (totalWidth - gridSpacing * 2) / 3;
                gridHeight = gridWidth;
            }
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columnCount;
            int column = i % columnCount;
            int left = (gridWidth + gridSpacing) * column + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * row + getPaddingTop();
            child.layout(left, top, left + gridWidth, top + gridHeight);
        }
    }
}
