/*
 * Loads the user's managed classes through a ManageClassPresenter and shows one checked CheckBox
 * per class. Leaving the screen, by back key or left_botton, reads the boxes back in class order.
 * It returns the ids of the checked ones with a count label.
 */
package com.ixrivan.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.ManageClassListModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.ManageClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The range of a circle post: the user's managed classes, all checked at first. Leaving returns
 * BACKPUBLISH with the checked "classIdList" and "class_name" "部分班级(checked/all)".
 */
public class ChooseRangeActivity extends AppCompatActivity implements ILoadPVListener {
    /**
     * Filled in by ChooseRangeActivity_ViewBinding, as is mClassLv.
     */
    TextView mCenterText;
    LinearLayout mClassLv;

    /**
     * Starts empty, so leaving before the load returns an empty id list and "部分班级(0/0)".
     */
    private List<ManageClassListModel.DataBean> classes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_range);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("选择范围");
        // The presenter is not kept; its only answer comes back through onLoadComplete.
        new ManageClassPresenter(this).getList();
    }

    void click(View view) {
        if (view.getId() == R.id.left_botton) {
            // Routed through onBackPressed, so the title bar button and the back key return the
            // same result.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < classes.size(); i++) {
            // Child i is read as the box for classes.get(i). This relies on mClassLv holding
            // exactly the boxes added in onLoadComplete, in the same order.
            if (((CheckBox) mClassLv.getChildAt(i)).isChecked()) {
                ids.add(classes.get(i).getId());
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("classIdList", ids);
        // For example, 3 classes with the second one unchecked give two ids and "部分班级(2/3)". The
        // label keeps the 部分 prefix even when every class is checked.
        data.putExtra("class_name", "部分班级(" + ids.size() + "/" + classes.size() + ")");
        // The caller tells this reply apart by the BACKPUBLISH result code, not RESULT_OK.
        setResult(StaticDataUtils.BACKPUBLISH, data);
        finish();
    }

    @Override
    public void onLoadComplete(Object data) {
        if (data instanceof HttpErrorModel) {
            Toast.makeText(this, ((HttpErrorModel) data).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (data instanceof ManageClassListModel) {
            classes = ((ManageClassListModel) data).getData();
            for (ManageClassListModel.DataBean bean : classes) {
                CheckBox box = new CheckBox(this);
                box.setText(bean.getName());
                // Every class starts in range, so leaving without changes selects all of them.
                box.setChecked(true);
                mClassLv.addView(box);
            }
        }
    }
}
