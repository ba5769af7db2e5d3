/*
 * Connects a SelectLabelActivity to its views. Eight activity fields are filled from views under a
 * root view, and four views get click listeners that all call the activity's click method. The
 * edit, add and confirm views are both fields and click targets, while left_botton is bound only
 * for its click. The constructor keeps each clicked view in its own field, so unbind can detach
 * the listeners and then clear the activity's fields. Each lookup is required, so a missing id or
 * wrong type fails in the constructor, and unbind may run only once.
 */
package com.ixrivan.activity.circle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;
import com.ixrivan.widget.KingoitFlowLayout;

public class SelectLabelActivity_ViewBinding implements Unbinder {
    private SelectLabelActivity target;
    /**
     * These four fields keep the clicked views for unbind to detach.
     */
    private View view2131230906;
    private View view2131230784;
    private View view2131230871;
    private View view2131231008;

    public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
        // Looks up ids across the whole window, so it needs the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SelectLabelActivity_ViewBinding(final SelectLabelActivity target, View source) {
        this.target = target;

        View view;
        target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
        target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flow_layout, "field 'mHotFlowLayout'", KingoitFlowLayout.class);
        target.myFlowLayout = Utils.findRequiredViewAsType(source, R.id.my_flow_layout, "field 'myFlowLayout'", KingoitFlowLayout.class);
        // The view is found once, cast into mEditBtn, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.edit_btn, "field 'mEditBtn' and method 'click'");
        target.mEditBtn = Utils.castView(view, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
        view2131230906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener goes to the one click(View), which switches on the view id.
                target.click(p0);
            }
        });
        target.mLabelBottom = Utils.findRequiredViewAsType(source, R.id.label_bottom, "field 'mLabelBottom'", LinearLayout.class);
        target.mLabelEt = Utils.findRequiredViewAsType(source, R.id.label_et, "field 'mLabelEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'click'");
        target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", Button.class);
        view2131230784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confrim_tv, "field 'mConfrimTv' and method 'click'");
        target.mConfrimTv = Utils.castView(view, R.id.confrim_tv, "field 'mConfrimTv'", TextView.class);
        view2131230871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Bound for its click only; the activity has no field for left_botton.
        view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
        view2131231008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectLabelActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so any use of them after unbind must
        // not happen.
        target.mCenterText = null;
        target.mHotFlowLayout = null;
        target.myFlowLayout = null;
        target.mEditBtn = null;
        target.mLabelBottom = null;
        target.mLabelEt = null;
        target.mAddBtn = null;
        target.mConfrimTv = null;

        // Listeners are removed because each anonymous listener holds the activity through target.
        view2131230906.setOnClickListener(null);
        view2131230906 = null;
        view2131230784.setOnClickListener(null);
        view2131230784 = null;
        view2131230871.setOnClickListener(null);
        view2131230871 = null;
        view2131231008.setOnClickListener(null);
        view2131231008 = null;
    }
}
