/*
 * Lists who praised a notice, taking that list from the launching intent instead of the network.
 * onCreate reads the list first and only then binds the views and builds the adapter, because the
 * adapter is created with that list. The back button finishes the activity.
 */
package com.ixrivan.activity.notice;

import android.content.Context;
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

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.ParkNoticeDetailModel;

import java.util.List;

public class NoticePraiseListActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.center_text)
    TextView mCenterText;
    private Context mContext = this;
    /**
     * Holds the list passed in by the caller; nothing in this activity changes it.
     */
    private List<ParkNoticeDetailModel.DataBean.DataPraise.PraiseList> datas;
    private NoticePraiseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_list);
        initData();
        initUI();
    }

    private void initData() {
        // Unchecked cast: the "praiseList" extra must be a serializable list of PraiseList
        // entries. If the extra is missing, datas stays null and is passed to the adapter as is.
        datas = (List<ParkNoticeDetailModel.DataBean.DataPraise.PraiseList>) getIntent().getSerializableExtra("praiseList");
    }

    private void initUI() {
        // Binding has to come before the first use of mCenterText and mRecyclerView below.
        ButterKnife.bind(NoticePraiseListActivity.this);
        StatusBarUtil.setColor(NoticePraiseListActivity.this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(NoticePraiseListActivity.this, true);
        mCenterText.setText("园区通知");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NoticePraiseListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new NoticePraiseAdapter(R.layout.notice_praise_item, datas);
        // Turns on the adapter's entry animation for rows as they appear.
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.left_botton)
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }
}
