// Stand-in for NineGridImageView (com.jaeger.ninegridimageview.NineGridImageView), which no
// registry serves: lays out up to nine images of its list in a grid of square cells (three columns,
// two for four images), made and loaded by the adapter; a tap goes to the adapter and then to the
// ItemImageClickListener. An empty list hides the grid.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of up to nine adapter-made images in square cells, each a third of the width less two
 * gaps; in this stub the gap is fixed at 4dp and no XML attributes are read, unlike the library,
 * which takes its gap from a layout attribute.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> itemImageClickListener;
    private List<T> imgDataList = new ArrayList<>();
    private int columnCount;
    private int gridSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        itemImageClickListener = listener;
    }

    public void setImagesData(List<T> list) {
        removeAllViews();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        imgDataList = list.size() > MAX_SIZE ? list.subList(0, MAX_SIZE) : list;
        columnCount = imgDataList.size() == 4 ? 2 : Math.min(imgDataList.size(), 3);
        for (int i = 0; i < imgDataList.size(); i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemImageClick(getContext(), (ImageView) v, index, imgDataList);
                    if (itemImageClickListener != null) {
                        itemImageClickListener.onItemImageClick(getContext(), (ImageView) v, index, imgDataList);
                    }
                }
            });
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, imgDataList.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = columnCount == 0 ? 0 : (getChildCount() + columnCount - 1) / columnCount;
        gridSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * 2) / 3);
        int cell = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cell, cell);
        }
        int height = rows == 0 ? 0 : gridSize * rows + gap * (rows - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (gridSize + gap) * (i % columnCount);
            int top = getPaddingTop() + (gridSize + gap) * (i / columnCount);
            getChildAt(i).layout(left, top, left + gridSize, top + gridSize);
        }
    }
}
