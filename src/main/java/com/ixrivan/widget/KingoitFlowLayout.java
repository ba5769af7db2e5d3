/*
 * showTag rebuilds one TextView per label, with its look fixed by the delete mode at build time,
 * and gives each tag a click listener. onMeasure and onLayout both run place, one for the height
 * and one to position the tags, so both follow the same wrap rule. setDeleteMode only changes a
 * flag; tags already shown keep their text and colour until showTag runs again.
 */
package com.ixrivan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivan.model.AddLabelListModel;

import java.util.List;

/**
 * Label tags laid out in rows that wrap. A tap reports the tag's name and id; outside delete mode
 * the tapped tag is shown as chosen, in delete mode every tag carries a "×" to show a tap removes it.
 */
public class KingoitFlowLayout extends ViewGroup {
    private final int mGap;
    private boolean mDeleteMode;

    public KingoitFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, e.g. 24 at density 3; it is the gap between tags and between rows, and
        // it sets tag padding.
        mGap = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public interface ItemClickListener {
        void onClick(String text, String id);
    }

    public void setDeleteMode(boolean deleteMode) {
        mDeleteMode = deleteMode;
    }

    public void showTag(List<AddLabelListModel.DataBean.LabelList> list, final ItemClickListener listener) {
        removeAllViews();
        for (final AddLabelListModel.DataBean.LabelList label : list) {
            TextView tag = new TextView(getContext());
            tag.setText(mDeleteMode ? label.getName() + " ×" : label.getName());
            tag.setPadding(mGap * 2, mGap / 2, mGap * 2, mGap / 2);
            tag.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tag.setTextColor(Color.parseColor(mDeleteMode ? "#E64340" : "#333333"));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In delete mode, or for a tag with id "-1", no highlight is applied;
                    // otherwise the tapped tag turns green and all others go back to dark grey.
                    // The listener is told in every case.
                    if (!mDeleteMode && !label.getId().equals("-1")) {
                        for (int i = 0; i < getChildCount(); i++) {
                            ((TextView) getChildAt(i)).setTextColor(Color.parseColor(getChildAt(i) == v ? "#52B623" : "#333333"));
                        }
                    }
                    listener.onClick(label.getName(), label.getId());
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children get at most the full width and any height.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, place(width, false));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Walks the tags row by row and returns the height they take. */
    private int place(int width, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the row already holds a tag, so a tag wider than the row sits alone
            // on its own row. E.g. with width 300, tags 120 wide and gap 8, the third tag starts
            // at x 256, and 376 > 300 sends it to the next row.
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + mGap;
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row's height is added with no trailing gap; no tags give 0.
        return y + rowHeight;
    }
}
