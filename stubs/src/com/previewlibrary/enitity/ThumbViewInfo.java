// Stand-in for GPreview's ThumbViewInfo: one image to preview, by url. Its on-screen bounds only
// fed the library's zoom-in animation, which the stand-in has not, so they are not kept.
package com.previewlibrary.enitity;

import android.graphics.Rect;

public class ThumbViewInfo {
    private final String mUrl;

    public ThumbViewInfo(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setBounds(Rect bounds) {
    }
}
