/*
 * Draws a ring whose stroke is a tenth of the smaller side, inset by half a stroke so it isn't
 * clipped, then an arc on top whose sweep setProgressNum animates; each animation step stores the
 * sweep and asks for a redraw.
 */
package com.ixrivan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A grey ring with an orange arc from the top whose sweep grows to the given percentage. */
public class CircleBarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mSweep;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /** Animates the arc from empty to progress percent of the ring in time milliseconds. */
    public void setProgressNum(int progress, int time) {
        // Converts percent to degrees: 100 gives 360, 25 gives 90, and 0 draws no arc.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress * 3.6f);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSweep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on each draw so a resize takes effect; e.g. a 200×100 view gets a 10 px
        // stroke and a rect from 5 to 195 across and 5 to 95 down.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#FF8E01"));
        // -90 starts the arc at the top, because drawArc measures from three o'clock and sweeps
        // clockwise.
        canvas.drawArc(mRect, -90, mSweep, false, mPaint);
    }
}
