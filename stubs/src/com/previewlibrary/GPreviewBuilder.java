// Stand-in for GPreview's GPreviewBuilder: starts the app's own preview activity with the image
// urls ("imagePaths", ArrayList<String>), the current index ("position", int), the indicator type
// ("type", IndicatorType) and single-tap closing ("isSingleFling", boolean) as extras.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;

public final class GPreviewBuilder {
    private final Activity mActivity;
    private final Intent mIntent = new Intent();

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<?> className) {
        mIntent.setClass(mActivity, className);
        return this;
    }

    public GPreviewBuilder setData(ArrayList<ThumbViewInfo> data) {
        ArrayList<String> paths = new ArrayList<>();
        for (ThumbViewInfo info : data) {
            paths.add(info.getUrl());
        }
        mIntent.putStringArrayListExtra("imagePaths", paths);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mIntent.putExtra("position", currentIndex);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra("isSingleFling", singleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra("type", type);
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
    }

    public enum IndicatorType {
        Number
    }
}
