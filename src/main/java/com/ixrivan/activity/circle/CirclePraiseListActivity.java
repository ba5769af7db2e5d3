/*
 * Shows the people who liked a post, taken entirely from the "praiseList" intent extra; nothing is
 * loaded from the network. onCreate reads the extra before building the list, because the adapter
 * is created from it. The back button closes the screen.
 */
package com.ixrivan.activity.circle;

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
import com.ixrivan.model.CircleListModel;

import java.util.List;

public class CirclePraiseListActivity extends AppCompatActivity {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CirclePraiseAdapter mAdapter;
    private List<CircleListModel.DataBean.PraiseBean.PraiseList> datas;
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_list);
        // initData runs before initUI, because initUI builds the adapter from datas.
        initData();
        initUI();
    }

    private void initData() {
        // Unchecked cast: the sender must put a serializable list of PraiseList items under
        // "praiseList".
        datas = (List<CircleListModel.DataBean.PraiseBean.PraiseList>) getIntent().getSerializableExtra("praiseList");

    }

    private void initUI() {
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        // The title is set after ButterKnife.bind, which is the call that assigns mCenterText.
        mCenterText.setText("谁点了赞");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // 初始化 Adapter
        mAdapter = new CirclePraiseAdapter(R.layout.notice_praise_item, datas);
        // Animates rows as they first appear.
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * left_botton is the only handled id, and it closes the screen.
     */
    @OnClick({R.id.left_botton})
    void click(View view) {

        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }
}
