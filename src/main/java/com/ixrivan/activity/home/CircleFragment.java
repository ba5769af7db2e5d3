/*
 * Runs the circle feed. onCreateView asks CirclePresenter for the labels and for page 1 of posts,
 * and every reply comes back through onLoadComplete, which branches on the reply's type. Labels
 * fill a four-column grid that serves as the list's header. Posts replace the rows for page 1 and
 * are appended for later pages. Praise and delete taps record a row position and send a request,
 * and the reply is applied to that row. Load-more and up-fetch use page and lastPageSize, and
 * reload() resets the page and re-enables load more.
 */
package com.ixrivan.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivan.R;
import com.ixrivan.activity.DWebViewActivity;
import com.ixrivan.activity.circle.CircleDetailActivity;
import com.ixrivan.activity.circle.CircleLabelAdapter;
import com.ixrivan.activity.circle.CircleLabelListActivity;
import com.ixrivan.activity.circle.PublishActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.CommonShareUtil;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.CircleListModel;
import com.ixrivan.model.CirclePraiseModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.LabelListModel;
import com.ixrivan.presenter.CirclePresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle tab: the labels above the feed of posts, ten a page. The left title button publishes;
 * after a publish (the isPublishCircle flag) the feed reloads from page 1.
 */
public class CircleFragment extends Fragment implements ILoadPVListener, CircleLabelAdapter.OperCallBack {
    LinearLayout mLeftButton;
    TextView mCenterText;
    RecyclerView mRecyclerView;

    private Activity mActivity;
    private CirclePresenter mPresenter;
    private CircleListAdapter mAdapter;
    private CircleLabelAdapter mLabelAdapter;
    /**
     * This list object is handed to the adapter, and the click handlers index into it by the
     * adapter position.
     */
    private List<CircleListModel.DataBean> datas = new ArrayList<>();
    private List<LabelListModel.DataBean> labels = new ArrayList<>();
    /**
     * Number of the page last requested; while it is 1, a feed reply replaces every row instead of
     * appending.
     */
    private int page = 1;
    /**
     * Size of the last feed page received; only exactly 10 lets another page be requested.
     */
    private int lastPageSize;
    /**
     * Row whose praise request is in flight. There is a single slot, so the reply updates the row
     * tapped last.
     */
    private int praisePosition;
    /**
     * Row whose delete request is in flight. It is also a single slot, read when the success reply
     * arrives.
     */
    private int deletePosition;
    private Dialog bottomDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        mPresenter = new CirclePresenter(this);
        initUI();
        mPresenter.getLabelList();
        reload();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set back to "false" before reloading, so one publish causes one reload and
        // later resumes do not reload again.
        if ("true".equals(CacheUtils.getInstance().loadCache(StaticDataUtils.isPublishCircle))) {
            CacheUtils.getInstance().saveCache(StaticDataUtils.isPublishCircle, "false");
            reload();
        }
    }

    private void initUI() {
        mCenterText.setText("校园圈子");
        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, PublishActivity.class));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CircleListAdapter(R.layout.circle_list_item, datas);
        mAdapter.setmActivity(mActivity);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

        // Label grid built in code and added as the adapter's header, four labels to a row; its
        // adapter reads the labels list that onLoadComplete fills.
        MyGridView labelGrid = new MyGridView(mActivity, null);
        labelGrid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        labelGrid.setNumColumns(4);
        mLabelAdapter = new CircleLabelAdapter(mActivity, labels, this);
        labelGrid.setAdapter(mLabelAdapter);
        mAdapter.addHeaderView(labelGrid);

        mAdapter.setUpFetchEnable(true);
        mAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // On page 1 the rows are already the first page, so up-fetch reloads only after
                // more pages have been appended.
                if (page > 1) {
                    reload();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only a full page suggests more. For example, page 1 returned 10 posts, so page 2
                // is requested here; if page 2 returns 7, lastPageSize is 7 and no further page is
                // asked for.
                if (lastPageSize == 10) {
                    page++;
                    mPresenter.getGroupList(page, "");
                }
            }
        }, mRecyclerView);
        listItemClick();
    }

    private void reload() {
        // Page 1 makes the next feed reply replace all rows, and load more is enabled again
        // because a short page or an error ended it.
        page = 1;
        mAdapter.setEnableLoadMore(true);
        mPresenter.getGroupList(page, "");
    }

    @Override
    public void onClick(String id, String name) {
        Intent intent = new Intent(mActivity, CircleLabelListActivity.class);
        intent.putExtra("label_id", id);
        startActivity(intent);
    }

    private void listItemClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleListModel.DataBean model = datas.get(position);
                switch (view.getId()) {
                    case R.id.like_lv:
                        praisePosition = position;
                        // Sends the opposite of the current praise flag: "0" when the post is
                        // already praised, "1" when it is not.
                        mPresenter.GroupPraise(model.getPraise().getFlag() ? "0" : "1", model.getId());
                        break;
                    case R.id.comment_lv:
                        // "true" asks the detail screen to open in comment mode; a plain row tap
                        // passes "false".
                        openDetail(model, "true");
                        break;
                    case R.id.share_lv:
                        CommonShareUtil.showShare(mActivity, model.getShareUrl(), getString(R.string.app_name) + "-校园圈", model.getContent());
                        break;
                    case R.id.vedio_view:
                        // Plays the first resource, so the tapped post needs at least one entry in
                        // its res list.
                        Utils.playVideo(mActivity, model.getRes().get(0).getRes());
                        break;
                    case R.id.more_btn:
                        deletePosition = position;
                        showDeleteDialog(model.getId());
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleListModel.DataBean model = datas.get(position);
                // Rows with is_sync 0 open the detail screen. Other rows follow sync_info: an H5
                // page in DWebViewActivity when is_app_h5 is 1, and otherwise toXCX with the
                // module.
                if (model.getIs_sync() == 0) {
                    openDetail(model, "false");
                } else if (model.getSync_info().getIs_app_h5() == 1) {
                    Intent intent = new Intent(mActivity, DWebViewActivity.class);
                    intent.putExtra("title", model.getSync_info().getTitle());
                    intent.putExtra("url", model.getSync_info().getApp_h5_url());
                    startActivity(intent);
                } else {
                    CommonShareUtil.toXCX(mActivity, model.getSync_info().getModule());
                }
            }
        });
    }

    private void openDetail(CircleListModel.DataBean model, String isComment) {
        Intent intent = new Intent(mActivity, CircleDetailActivity.class);
        intent.putExtra("group_id", model.getId());
        intent.putExtra("is_comment", isComment);
        startActivity(intent);
    }

    private void showDeleteDialog(final String groupId) {
        // Bottom sheet: the content is stretched to the screen width in pixels, and the window is
        // pinned to the bottom with its own animation.
        bottomDialog = new Dialog(mActivity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.bottom_dialog_circle, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        contentView.findViewById(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes as soon as the request is sent; the row is removed only when
                // the HttpSuccessModel reply arrives.
                mPresenter.DeleteGroup(groupId);
                bottomDialog.cancel();
            }
        });
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        bottomDialog.show();
    }

    @Override
    public void onLoadComplete(Object data) {
        // An error from any request (labels, feed, praise or delete) shows its message and also
        // ends the load-more footer.
        if (data instanceof HttpErrorModel) {
            Toast.makeText(mActivity, ((HttpErrorModel) data).getMsg(), Toast.LENGTH_SHORT).show();
            mAdapter.loadMoreEnd();
        } else if (data instanceof LabelListModel) {
            labels.clear();
            labels.addAll(((LabelListModel) data).getData());
            mLabelAdapter.notifyDataSetChanged();
        } else if (data instanceof CircleListModel) {
            List<CircleListModel.DataBean> list = ((CircleListModel) data).getData();
            // Example: page 2 returns 4 posts, so they are appended one by one, lastPageSize
            // becomes 4 and loadMoreEnd is called. If page 1 returns 10 posts, replaceData swaps
            // all rows and loadMoreComplete leaves room for page 2.
            lastPageSize = list.size();
            if (page == 1) {
                mAdapter.replaceData(list);
            } else {
                for (CircleListModel.DataBean bean : list) {
                    mAdapter.addData(bean);
                }
            }
            if (lastPageSize < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else if (data instanceof CirclePraiseModel) {
            // Only the praise part of the row changes, and only that row is rebound.
            CircleListModel.DataBean bean = datas.get(praisePosition);
            bean.setPraise(((CirclePraiseModel) data).getData());
            mAdapter.setData(praisePosition, bean);
        } else if (data instanceof HttpSuccessModel) {
            // In this fragment a success message comes from a delete, so the row at deletePosition
            // is removed.
            Toast.makeText(mActivity, ((HttpSuccessModel) data).getMsg(), Toast.LENGTH_SHORT).show();
            mAdapter.remove(deletePosition);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter exists only if onCreateView ran, so it is checked before its requests are
        // closed.
        if (mPresenter != null) {
            mPresenter.closeHttp();
        }
        super.onDestroy();
    }
}
