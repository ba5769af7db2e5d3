/*
 * Shows the help topics as a vertical list and opens the tapped topic's page in WebViewActivity.
 * On create it binds views and sets up the adapter over an empty list, then asks MinePresenter for
 * the help list. The reply comes back through onLoadComplete, which fills the adapter, and the
 * presenter is closed in onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.home.WebViewActivity;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HelpListModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;

public class HelpListActivity extends AppCompatActivity implements ILoadPVListener {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private HelpListAdapter mAdapter;
    private Context mContext = this;
    private MinePresenter mPresenter;
    /**
     * Starts as the list handed to the adapter; onLoadComplete later points it at the reply's
     * list.
     */
    private List<HelpListModel.DataBean> datas = new ArrayList<>();
    /**
     * Checked in onLoadComplete; at 1 the shown list is cleared before results are added.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_list);
        initUI();
        initApi();
    }

    private void initUI() {
        ButterKnife.bind(this);
        mCenterText.setText("使用帮助");
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new HelpListAdapter(R.layout.help_list_item, datas);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter must exist before its item listener is attached, so this stays after
        // setAdapter.
        listItemClick();
    }

    private void initApi() {
        mPresenter = new MinePresenter(this);
        mPresenter.getHelpList();
    }

    private void listItemClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data so the position matches what is on screen.
                HelpListModel.DataBean item = (HelpListModel.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", item.getName());
                // Title and URL extras tell WebViewActivity what to show.
                intent.putExtra("url", item.getUrl());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.left_botton})
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object o) {
        if (o instanceof HttpErrorModel) {
            if (page == 1) {
                datas.clear();
                mAdapter.replaceData(datas);
            }
            // On error, loading more is ended and switched off, leaving a cleared first page
            // empty.
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        } else if (o instanceof HelpListModel) {
            if (page == 1) {
                datas.clear();
                mAdapter.replaceData(datas);
            }
            // Each item of the reply is appended after the clear, so page 1 shows only this reply.
            datas = ((HelpListModel) o).getData();
            for (int i = 0; i < datas.size(); i++) {
                mAdapter.addData(datas.get(i));
            }
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is set in onCreate, so it exists by the time the screen is destroyed.
        mPresenter.closeHttp();
    }
}
