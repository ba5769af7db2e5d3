/*
 * Shows a vertical list of notice templates fetched through NoticePresenter, which answers through
 * onLoadComplete with either an HttpErrorModel or a NoticeTemplateModel. Each onResume replaces
 * the presenter, requests the templates again and binds the views. The reply then shows either a
 * toast or a newly built list adapter. The adapter is handed this activity so its rows can act on
 * it.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.NoticeTemplateModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.NoticePresenter;

import java.util.ArrayList;
import java.util.List;

public class NoticeModelSelectActivity extends AppCompatActivity implements ILoadPVListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.center_text)
    TextView mCenterText;
    private Context mContext = this;
    private NoticeModelSelectAdapter mAdapter;
    /**
     * Replaced as a whole by each template reply, not appended to, so the adapter always shows the
     * latest reply's list.
     */
    private List<NoticeTemplateModel.DataBean> datas = new ArrayList<>();
    private NoticePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_model_select);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back to this screen closes the previous presenter's
        // request and fetches the templates anew before the views are bound.
        initApi();
        initUI();
        super.onResume();
    }

    private void initUI() {
        ButterKnife.bind(this);
        StatusBarUtil.setColor(NoticeModelSelectActivity.this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(NoticeModelSelectActivity.this, true);
        mCenterText.setText("选择通知模板");
    }

    private void initApi() {
        // Null only on the first resume; after that, the old presenter's HTTP work is closed
        // before a new presenter replaces it.
        if (mPresenter != null) {
            mPresenter.closeHttp();
        }
        mPresenter = new NoticePresenter(NoticeModelSelectActivity.this);
        getNoticeTemplate();
    }

    private void getNoticeTemplate() {
        mPresenter.getNoticeTemplate();
    }


    @OnClick(R.id.left_botton)
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        // Replies arrive typed as Object, and anything that is neither an error nor a template
        // model is ignored.
        if (object instanceof HttpErrorModel) {
            Toast.makeText(NoticeModelSelectActivity.this, ((HttpErrorModel) object).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (object instanceof NoticeTemplateModel) {
            datas = ((NoticeTemplateModel) object).getData();
            // A new layout manager and adapter are built for each reply, so a repeated fetch swaps
            // in a fresh list instead of updating the old adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NoticeModelSelectActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mAdapter = new NoticeModelSelectAdapter(R.layout.notice_model_item, datas);
            mAdapter.openLoadAnimation();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setmActivity(NoticeModelSelectActivity.this);
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the presenter's HTTP work before the activity is torn down.
        mPresenter.closeHttp();
        super.onDestroy();
    }
}
