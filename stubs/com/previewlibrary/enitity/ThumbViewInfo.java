// Stand-in for previewlibrary's ThumbViewInfo (com.previewlibrary.enitity): one picture to preview,
// its URL and the on-screen bounds of its thumbnail.
package com.previewlibrary.enitity;

import android.graphics.Rect;

public class ThumbViewInfo {
    private final String url;
    private Rect bounds;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
