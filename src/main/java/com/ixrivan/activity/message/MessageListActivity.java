/*
 * Shows a paged list of messages for one module taken from the launching intent. onCreate sets up
 * an empty adapter, registers a load-more listener and asks MessagePresenter for page 1. The
 * presenter answers through onLoadComplete, which appends the page's rows and decides whether more
 * pages may follow. The page counter only grows, so rows are only ever appended and the list is
 * never reloaded from the start.
 */
package com.ixrivan.activity.message;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.MessageListModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.MessagePresenter;

import java.util.ArrayList;

/** The messages of one module ("module", titled "title"), ten per page; the server marks them read. */
public class MessageListActivity extends AppCompatActivity implements ILoadPVListener {
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter<MessageListModel.DataBean, BaseViewHolder> mAdapter;
    private MessagePresenter mPresenter;
    private String module;
    /**
     * The page is counted from 1. The first request uses 1, and each load-more asks for the next
     * number.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        // This value is sent unchanged with every page request. It is null when the intent lacks
        // the extra.
        module = getIntent().getStringExtra("module");
        mCenterText.setText(getIntent().getStringExtra("title"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and rows arrive only through onLoadComplete.
        mAdapter = new BaseQuickAdapter<MessageListModel.DataBean, BaseViewHolder>(R.layout.message_index_item, new ArrayList<MessageListModel.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, MessageListModel.DataBean item) {
                helper.setText(R.id.title, item.getTitle())
                        .setText(R.id.content, item.getContent())
                        .setText(R.id.add_time, item.getGmt_create());
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so after page 1 the next call asks for
                // page 2.
                page++;
                mPresenter.getMessageList(module, page);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new MessagePresenter(this);
        // This is the first request, and its result returns through onLoadComplete.
        mPresenter.getMessageList(module, page);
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
        // Any failure shows the error message and ends paging through loadMoreEnd, so no further
        // pages are requested.
        if (o instanceof HttpErrorModel) {
            Toast.makeText(this, ((HttpErrorModel) o).getMsg(), Toast.LENGTH_SHORT).show();
            mAdapter.loadMoreEnd();
        } else if (o instanceof MessageListModel) {
            // Rows are added one at a time after those already shown.
            for (MessageListModel.DataBean bean : ((MessageListModel) o).getData()) {
                mAdapter.addData(bean);
            }
            // A short page counts as the last one. With ten rows per page, 7 rows ends paging,
            // while exactly 10 leaves load-more on even if the next page is empty.
            if (((MessageListModel) o).getData().size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            // The empty-state view is added as a list header only after a successful reply leaves
            // no rows at all. An error reply never adds it.
            if (mAdapter.getData().size() == 0) {
                mAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.no_data_view, mRecyclerView, false));
            }
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.closeHttp();
        super.onDestroy();
    }
}
