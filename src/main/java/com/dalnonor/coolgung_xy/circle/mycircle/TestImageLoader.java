/*
 * Picasso.with gives back a shared instance, so repeated previews reuse its cache. The load runs
 * asynchronously, and the ImageView is filled when the image arrives.
 */
package com.dalnonor.coolgung_xy.circle.mycircle;

import android.content.Context;
import android.widget.ImageView;

import com.previewlibrary.loader.IZoomMediaLoader;
import com.squareup.picasso.Picasso;

/**
 * 圈子图片预览用的图片加载器，交给 ZoomMediaLoader；用 Picasso 把图片地址加载到预览的 ImageView。
 */
public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Picasso.with(context).load(path).into(imageView);
    }
}
