package com.ixrivan.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.message.MessageListActivity;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.MessageIndexModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab. It lists message modules and pushes their summed counts into the tab bar badge.
 */
public class MessageFragment extends Fragment implements ILoadPVListener {
    private HomeActivity mActivity;
    private View mView;

    @BindView(R.id.left_botton)
    LinearLayout mLeftButton;
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MessageAdapter mAdapter;

    private MessagePresenter mPresenter;
    /**
     * The list starts empty so the adapter can be built before any response. A response later
     * replaces it.
     */
    private List<MessageIndexModel.DataBean> datas = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        mActivity = (HomeActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message,container,false);
        ButterKnife.bind(this,mView);
        initUI();
        return mView;
    }

    private void initUI() {
        mLeftButton.setVisibility(View.GONE);
        mCenterText.setText("消息");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new MessageAdapter(R.layout.message_index_item,datas);
        mAdapter.setmActivity(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        listItemClick();
    }

    private void initApi() {
        // A new presenter is made on every call. onResume and setUserVisibleHint(true) both call
        // this, so each can trigger a request; the previous one is closed first.
        if (mPresenter != null) {
            mPresenter.closeHttp();
        }
        mPresenter = new MessagePresenter(this);
        mPresenter.getMessageIndex();
    }

    @Override
    public void onResume() {
        initApi();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            initApi();
            try {
                StatusBarUtil.setColor(mActivity,Color.parseColor("#FFFFFF"),0);
                Utils.setAndroidNativeLightStatusBar(mActivity,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.no_data_view, null, false);
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(view);
    }

    private void listItemClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's own data, not from datas.
                MessageIndexModel.DataBean bean = (MessageIndexModel.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(mActivity,MessageListActivity.class);
                intent.putExtra("module",bean.getModule());
                intent.putExtra("title",bean.getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadComplete(Object o) {
        if (o instanceof HttpErrorModel) {
            // A code of "404" leaves the current list alone. Any other error clears the list and
            // shows the no_data_view header, which a later list replaces.
            if (!((HttpErrorModel) o).getCode().equals("404")) {
                datas.clear();
                mAdapter.replaceData(datas);
                initEmptyView();
                mAdapter.loadMoreEnd();
                mAdapter.setEnableLoadMore(false);
            }
        } else if (o instanceof MessageIndexModel) {
            datas.clear();
            mAdapter.replaceData(datas);
            mAdapter.removeAllHeaderView();
            // datas is pointed at the response list after the old contents are cleared.
            datas = ((MessageIndexModel) o).getData();

            int num = 0;
            for(int i = 0;i<datas.size();i++) {
                mAdapter.addData(datas.get(i));
                // The badge total is the sum of every item's num. For example, counts 2, 0 and 5
                // give a badge of 7.
                num += datas.get(i).getNum();
            }

            // Tab index 2 receives the message badge.
            mActivity.mTabbar.setBadgeCount(2,num);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // mPresenter is null if initApi never ran. The catch also absorbs that case so
            // super.onDestroy() still runs.
            mPresenter.closeHttp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
