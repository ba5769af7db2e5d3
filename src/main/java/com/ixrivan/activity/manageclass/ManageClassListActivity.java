/*
 * Lists the classes the user manages and opens the detail screen for the tapped one. onCreate
 * binds the views and sets up a vertical RecyclerView with a ManageClassListAdapter. It then asks
 * a ManageClassPresenter for the list. Results come back through onLoadComplete, which shows an
 * error toast or appends the received classes to the adapter. A tap passes the class name and id
 * to ManageClassDetailActivity as string extras.
 */
package com.ixrivan.activity.manageclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.ManageClassListModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.ManageClassPresenter;

import java.util.ArrayList;
import java.util.List;

public class ManageClassListActivity extends AppCompatActivity implements ILoadPVListener  {

    private Context mContext=this;

    TextView mCenterText;
    RecyclerView mRecyclerView;


    private ManageClassPresenter mPresenter;

    /**
     * Starts as an empty list handed to the adapter; onLoadComplete later points this field at the
     * model's list, which does not change what the adapter already holds.
     */
    private List<ManageClassListModel.DataBean> datas=new ArrayList<>();
    private ManageClassListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_class_list);
        initUI();
        initApi();
    }

    private void initUI() {
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this,true);

        mCenterText.setText("管理的班级");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Each row is inflated from manage_class_list_item and filled from one DataBean.
        mAdapter = new ManageClassListAdapter(R.layout.manage_class_list_item, datas);
        mAdapter.openLoadAnimation();

        mRecyclerView.setAdapter(mAdapter);
        // The item listener needs mAdapter, so this call must stay after the adapter is created.
        listItemClick();
    }

    private void initApi() {
        mPresenter=new ManageClassPresenter(this);
        mPresenter.getList();

    }

    /**
     * Reached through the binding's debounced listener; only left_botton is handled, and it closes
     * the screen.
     */
    void click(View v){
        switch (v.getId()){
            case R.id.left_botton:
                finish();
                break;
        }
    }

    private void listItemClick(){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped entry from the adapter's own data, so position matches what is
                // shown even after appends.
                ManageClassListModel.DataBean bean = (ManageClassListModel.DataBean) adapter.getData().get(position);
                Intent intent=new Intent(mContext,ManageClassDetailActivity.class);
                intent.putExtra("className",bean.getName());
                // The id is turned into a String because the detail screen reads it with
                // getStringExtra, which returns null for an extra stored as a number.
                intent.putExtra("classId",bean.getId()+"");
                startActivity(intent);
            }
        });
    }


    @Override
    public void onLoadComplete(Object object) {
        if(object instanceof HttpErrorModel){
            Toast.makeText(mContext,((HttpErrorModel)object).getMsg(),Toast.LENGTH_SHORT).show();
        }
        else if(object instanceof ManageClassListModel){
            datas=((ManageClassListModel)object).getData();
            // Entries are appended one at a time, so each further result adds rows after the
            // existing ones: two results of 3 classes each show 6 rows.
            for (int i=0;i<datas.size();i++){
                mAdapter.addData(datas.get(i));
            }
            // Ends the adapter's load-more state after the append.
            mAdapter.loadMoreComplete();
        }
    }
}
