/*
 * Connects a PublishActivity to its views: nine activity fields are filled from views under a root
 * view, and six views get click listeners that all call the activity's click method. The
 * constructor does all the lookups and keeps each clicked view in its own field. unbind later uses
 * those fields to remove the listeners and then clears the activity's fields. Each lookup is
 * required, so a missing id or a view of the wrong type fails inside the constructor rather than
 * leaving a null field. unbind works once; a second call throws.
 */
package com.ixrivan.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the binding as already cleared.
     */
    private PublishActivity target;
    /**
     * These six fields keep the views that got a listener, so unbind can detach the listeners
     * without searching for the views again.
     */
    private View view2131231127;
    private View view2131231008;
    private View view2131231133;
    private View view2131231317;
    private View view2131231363;
    private View view2131231316;

    public PublishActivity_ViewBinding(PublishActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set and
        // ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.id_content_tv, "field 'mContentTv'", EditText.class);
        target.mSelectClassName = Utils.findRequiredViewAsType(source, R.id.select_class_name, "field 'mSelectClassName'", TextView.class);
        target.mSelectLabelName = Utils.findRequiredViewAsType(source, R.id.select_label_name, "field 'mSelectLabelName'", TextView.class);
        target.mSelectPicGridView = Utils.findRequiredViewAsType(source, R.id.select_pic_grid_view, "field 'mSelectPicGridView'", GridView.class);
        target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", ImageView.class);
        // progress_bg is both a field and a click target: it is found once as a plain View, cast
        // into mProgressBg, and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.progress_bg, "field 'mProgressBg' and method 'click'");
        target.mProgressBg = Utils.castView(view, R.id.progress_bg, "field 'mProgressBg'", RelativeLayout.class);
        view2131231127 = view;
        // The debouncing listener drops a click that comes while an earlier click is still being
        // handled, so a quick double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners go to the same click(View), which must tell them apart by the
                // view's id.
                target.click(p0);
            }
        });
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgressText'", TextView.class);
        // left_botton is bound only for its click; the activity keeps no field for it, and the
        // same holds for the four views below.
        view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
        view2131231008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_btn, "method 'click'");
        view2131231133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_choose_range, "method 'click'");
        view2131231317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_delete_btn, "method 'click'");
        view2131231363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_choose_label, "method 'click'");
        view2131231316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // The check turns a repeated unbind into an exception rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to its views lets the view tree be freed; any later
        // use of these fields sees null.
        target.mCenterText = null;
        target.mContentTv = null;
        target.mSelectClassName = null;
        target.mSelectLabelName = null;
        target.mSelectPicGridView = null;
        target.mVideoRl = null;
        target.mVideoView = null;
        target.mProgressBg = null;
        target.mProgressText = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the activity through the captured target.
        view2131231127.setOnClickListener(null);
        view2131231127 = null;
        view2131231008.setOnClickListener(null);
        view2131231008 = null;
        view2131231133.setOnClickListener(null);
        view2131231133 = null;
        view2131231317.setOnClickListener(null);
        view2131231317 = null;
        view2131231363.setOnClickListener(null);
        view2131231363 = null;
        view2131231316.setOnClickListener(null);
        view2131231316 = null;
    }
}
