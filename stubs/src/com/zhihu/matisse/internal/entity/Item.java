// Stand-in for Matisse's Item: one picked image, known by the uri of its file.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    private final Uri mUri;

    public Item(Uri uri) {
        mUri = uri;
    }

    public Uri getContentUri() {
        return mUri;
    }
}
