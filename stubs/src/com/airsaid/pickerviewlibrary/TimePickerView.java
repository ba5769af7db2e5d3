// Stand-in for PickerView's TimePickerView: a Dialog with Android's DatePicker and a "确定" button
// reporting the picked day. Cyclic wheels and text size are the library's look and are not copied.
package com.airsaid.pickerviewlibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView extends Dialog {
    private final DatePicker mPicker;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        mPicker = new DatePicker(context);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onTimeSelect(new GregorianCalendar(mPicker.getYear(), mPicker.getMonth(), mPicker.getDayOfMonth()).getTime());
            }
        });
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(mPicker);
        box.addView(confirm);
        setContentView(box);
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setTextSize(float size) {
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
