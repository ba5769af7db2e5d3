// Stand-in for FlycoDialog's NormalDialog: a Dialog with title, content and either left/right
// buttons (the default) or, after btnNum(1), one middle button. One text or listener goes to the
// middle button, two go to left/right. A button without a listener dismisses the dialog.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private static final int LEFT = 0, MIDDLE = 1, RIGHT = 2;

    private final TextView mTitle;
    private final TextView mContent;
    private final LinearLayout mButtonRow;
    private final Button[] mButtons = new Button[3];
    private final OnBtnClickL[] mListeners = new OnBtnClickL[3];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        mTitle = new TextView(context);
        mTitle.setPadding(padding, padding, padding, 0);
        mContent = new TextView(context);
        mContent.setPadding(padding, padding, padding, padding);
        mButtonRow = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int which = i;
            mButtons[i] = new Button(context);
            mButtons[i].setOnClickListener(v -> {
                if (mListeners[which] != null) {
                    mListeners[which].onBtnClick();
                } else {
                    dismiss();
                }
            });
        }
        mButtons[LEFT].setText("取消");
        mButtons[MIDDLE].setText("确定");
        mButtons[RIGHT].setText("确定");
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(mTitle);
        box.addView(mContent);
        box.addView(mButtonRow);
        setContentView(box);
        btnNum(2);
    }

    public NormalDialog title(String title) {
        mTitle.setText(title);
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        mTitle.setTextSize(sp);
        return this;
    }

    public NormalDialog content(String content) {
        mContent.setText(content);
        return this;
    }

    public NormalDialog style(int style) {
        mTitle.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        return this;
    }

    /**
     * Here any count other than 1 gives the left and right buttons. The library also has a
     * three-button layout for 3.
     */
    public NormalDialog btnNum(int num) {
        mButtonRow.removeAllViews();
        for (int i : num == 1 ? new int[]{MIDDLE} : new int[]{LEFT, RIGHT}) {
            mButtonRow.addView(mButtons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    /**
     * A third text is ignored here. The library's three-text form also sets the middle button.
     */
    public NormalDialog btnText(String... texts) {
        if (texts.length == 1) {
            mButtons[MIDDLE].setText(texts[0]);
        } else {
            mButtons[LEFT].setText(texts[0]);
            mButtons[RIGHT].setText(texts[1]);
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        if (listeners.length == 1) {
            mListeners[MIDDLE] = listeners[0];
        } else {
            mListeners[LEFT] = listeners[0];
            mListeners[RIGHT] = listeners[1];
        }
    }
}
