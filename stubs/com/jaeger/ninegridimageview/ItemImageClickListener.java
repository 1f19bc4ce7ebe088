// Stand-in for NineGridImageView's ItemImageClickListener (com.jaeger.ninegridimageview): a tap on
// the image at index of the grid's list.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
