/*
 * Lists notices in pages through NoticePresenter. onCreate only sets up the adapter, item clicks
 * and load-more, and the first request is made by onResume, which restarts from page 1 each time
 * the screen returns, for example from the detail or publish screen. onLoadComplete reads the
 * shared page counter to decide whether a reply replaces the list (page 1) or is appended (later
 * pages), so page must still hold the number of the request being answered.
 */
package com.ixrivan.activity.notice;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.NoticeListModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.NoticePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's notices, newest first, ten per page. The list is reloaded from page 1 on every
 * resume, so a notice just published or read shows at once.
 */
public class NoticeActivity extends AppCompatActivity implements ILoadPVListener {
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context mContext = this;
    private NoticeListAdapter mAdapter;
    private NoticePresenter mPresenter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("通知");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeListAdapter(R.layout.notice_list_item, new ArrayList<NoticeListModel.DataBean>());
        // This turns on the base adapter's row load animation.
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NoticeDetailActivity.class);
                // The row's notice id is passed as "notice_id", which NoticeDetailActivity reads
                // with getStringExtra.
                intent.putExtra("notice_id", ((NoticeListModel.DataBean) adapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request, so onLoadComplete then sees page above
                // 1 and appends.
                page++;
                mPresenter.getNoticeList(page);
            }
        }, mRecyclerView);
        // The presenter is created after the listeners and before onResume, which sends the first
        // request.
        mPresenter = new NoticePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 1 makes the coming reply replace the whole list instead of being added to
        // it.
        page = 1;
        // This re-arms load-more, which an earlier short page or error may have ended with
        // loadMoreEnd.
        mAdapter.setEnableLoadMore(true);
        mPresenter.getNoticeList(page);
    }

    @OnClick({R.id.left_botton, R.id.publish_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
            case R.id.publish_btn:
                // Publishing happens on another screen, and returning here runs onResume, which
                // reloads page 1.
                startActivity(new Intent(mContext, NoticePublishActivity.class));
                break;
        }
    }

    @Override
    public void onLoadComplete(Object obj) {
        if (obj instanceof HttpErrorModel) {
            Toast.makeText(mContext, ((HttpErrorModel) obj).getMsg(), Toast.LENGTH_SHORT).show();
            // An error ends paging until the next onResume turns it back on.
            mAdapter.loadMoreEnd();
        } else if (obj instanceof NoticeListModel) {
            List<NoticeListModel.DataBean> list = ((NoticeListModel) obj).getData();
            // This uses the counter's current value. After a resume, page is 1 and the reply
            // replaces the rows. One scroll to the end makes it 2, and that reply is added after
            // the first ten.
            if (page == 1) {
                mAdapter.replaceData(list);
            } else {
                for (NoticeListModel.DataBean bean : list) {
                    mAdapter.addData(bean);
                }
            }
            // Fewer than ten rows marks the last page. The rule also holds for page 1, so a first
            // page of 4 rows stops paging at once, while exactly 10 keeps load-more on.
            if (list.size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.closeHttp();
        super.onDestroy();
    }
}
