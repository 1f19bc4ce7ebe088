// Stand-in for previewlibrary's IZoomMediaLoader (com.previewlibrary.loader): the app's image
// loader for the preview screen, set with ZoomMediaLoader.getInstance().init(loader).
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
