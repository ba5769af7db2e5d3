// Stand-in for PickerView's OptionsPickerView: a Dialog with a NumberPicker over the items
// (shown by their toString) and a "确定" button reporting the chosen index.
package com.airsaid.pickerviewlibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView<T> extends Dialog {
    private final NumberPicker mPicker;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
        mPicker = new NumberPicker(context);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null && mPicker.getDisplayedValues() != null) {
                // This stub has one wheel, so the second and third indices are always 0; the
                // library's OptionsPickerView fills them from its linked second and third wheels.
                mListener.onOptionsSelect(mPicker.getValue(), 0, 0);
            }
        });
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(mPicker);
        box.addView(confirm);
        setContentView(box);
    }

    public void setPicker(ArrayList<T> items) {
        if (items.isEmpty()) {
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        mPicker.setMaxValue(names.length - 1);
        mPicker.setDisplayedValues(names);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
