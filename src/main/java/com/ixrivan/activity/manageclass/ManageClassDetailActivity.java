/*
 * Shows one class's teachers and students. onCreate inflates the layout and binds the views, then
 * sets the title from the "className" extra. It then asks a ManageClassPresenter for the details
 * of the class given by the "classId" extra. The presenter answers through onLoadComplete, which
 * fills the two count labels and the two grids. ManageClassListActivity supplies both extras as
 * strings.
 */
package com.ixrivan.activity.manageclass;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.ManageClassDetailModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.ManageClassPresenter;
import com.ixrivan.widget.MyGridView;

public class ManageClassDetailActivity extends AppCompatActivity implements ILoadPVListener {

    /**
     * These views are filled by ButterKnife.bind in initUI and stay null until then.
     */
    TextView mCenterText;
    TextView mTeaNum;
    TextView mStuNum;
    MyGridView mTeaGridView;
    MyGridView mStuGridView;

    private Context mContext=this;

    private ManageClassPresenter mPresenter;

    /**
     * Starts empty; initApi overwrites it with the "classId" extra, which is null if the starting
     * intent lacks it.
     */
    private String classId="";

    private TeacherGridAdapter teacherGridAdapter;
    private StudentGridAdapter studentGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_class_detail);
        // initUI runs before initApi, so the views are bound before the presenter is asked and
        // onLoadComplete can use them even if it is called at once.
        initUI();
        initApi();
    }

    private void initUI() {
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this,true);

        mCenterText.setText(getIntent().getStringExtra("className"));

    }

    private void initApi() {

        classId=getIntent().getStringExtra("classId");
        mPresenter=new ManageClassPresenter(this);
        mPresenter.getDetail(classId);

    }


    /**
     * Reached through the binding's debounced listener; only left_botton is handled, and it closes
     * this screen.
     */
    void click(View v){
        switch (v.getId()){
            case R.id.left_botton:
                finish();
                break;
        }
    }


    @Override
    public void onLoadComplete(Object object) {
        if(object instanceof HttpErrorModel){

        }
        else if(object instanceof ManageClassDetailModel){
            // The label shows the list size in parentheses: with 3 staff entries it reads
            // "任课老师(3)", and the student label is built the same way.
            mTeaNum.setText("任课老师("+((ManageClassDetailModel)object).getData().getStaffList().size()+")");
            mStuNum.setText("班级学生("+((ManageClassDetailModel)object).getData().getStudentList().size()+")");
            // New adapters are built on each result, so a later result replaces the grids'
            // contents instead of adding to them.
            teacherGridAdapter=new TeacherGridAdapter(mContext,((ManageClassDetailModel)object).getData().getStaffList());
            mTeaGridView.setAdapter(teacherGridAdapter);

            studentGridAdapter=new StudentGridAdapter(mContext,((ManageClassDetailModel)object).getData().getStudentList());
            mStuGridView.setAdapter(studentGridAdapter);
        }
    }
}
