package com.dalnonor.coolgung_xy;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that draws each path with Picasso and uses the no_banner drawable both as
 * placeholder and as error image.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The exact class is compared, so an Integer is treated as a drawable resource id and a
        // String as a URI to load. Any other type leaves the ImageView unchanged, and a null path
        // throws NullPointerException on getClass.
        if (path.getClass().equals(Integer.class)){
            //本地图片，drawable资源
            Picasso.with(context)
                    .load((Integer) path)
                    .error(R.drawable.no_banner)
                    .placeholder(R.drawable.no_banner)
                    .into(imageView);
        }else if (path.getClass().equals(String.class)){
            //网络图片，加载
            String paths = (String) path;
            Picasso.with(context)
                    .load(paths)
                    .error(R.drawable.no_banner)
                    .placeholder(R.drawable.no_banner)
                    .into(imageView);
        }
    }
}
