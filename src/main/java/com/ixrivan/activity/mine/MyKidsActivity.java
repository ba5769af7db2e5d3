/*
 * Shows a vertical list of KidsListModel entries fetched through MinePresenter, and opens
 * EditKidInfoActivity for a tapped row. onCreate binds the views and wraps an empty list in the
 * adapter. Each onResume replaces the presenter and asks for the list again, and onLoadComplete
 * refills the adapter with the response; onDestroy closes the latest request.
 */
package com.ixrivan.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.KidsListModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyKidsActivity extends AppCompatActivity implements ILoadPVListener {

    TextView mCenterText;
    RecyclerView mRecyclerView;
    private MyKidsAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list to wrap before the first response arrives;
     * onLoadComplete later points it at the response's own list.
     */
    private List<KidsListModel.DataBean> datas = new ArrayList<>();
    private MinePresenter mPresenter;
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kids);
        initUI();
    }

    /**
     * ButterKnife.bind must run first, because it fills mCenterText and mRecyclerView, which the
     * following lines use.
     */
    private void initUI() {
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("我的孩子");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MyKidsAdapter(R.layout.kid_list_item, datas);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        listItemClick();
    }

    private void initApi() {
        // Each resume asks again, so the previous request is closed first.
        if (mPresenter != null) {
            mPresenter.closeHttp();
        }
        mPresenter = new MinePresenter(this);
        mPresenter.getMyKidsList();
    }

    /**
     * Requesting here rather than in onCreate means that coming back from EditKidInfoActivity, or
     * any other return to this screen, reloads the list.
     */
    @Override
    protected void onResume() {

        initApi();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mPresenter.closeHttp();
        super.onDestroy();
    }

    private void listItemClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, which onLoadComplete filled, so the
                // bean is the row whose child view was tapped.
                KidsListModel.DataBean bean = ((KidsListModel.DataBean) adapter.getData().get(position));
                Intent intent = new Intent(mContext, EditKidInfoActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }


    /**
     * Called through the listener that the view binding attaches to left_botton; any other id
     * falls through the switch and does nothing.
     */
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object result) {
        // Only a KidsListModel is handled; an HttpErrorModel or any other result is dropped
        // without feedback to the user.
        if (!(result instanceof HttpErrorModel) && result instanceof KidsListModel) {
            // Empties the rows first, then adds each entry of the new list one at a time, so a
            // reload replaces the rows rather than appending to them.
            datas.clear();
            mAdapter.replaceData(datas);
            datas = ((KidsListModel) result).getData();
            for (int i = 0; i < datas.size(); i++) {
                mAdapter.addData(datas.get(i));
            }
            mAdapter.loadMoreComplete();
        }
    }
}
