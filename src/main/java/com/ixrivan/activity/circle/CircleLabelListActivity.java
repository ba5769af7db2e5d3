/*
 * Shows one label's circle posts as a header with the label's logo, background and name, followed
 * by a paged list of posts. onCreate builds the views and adapter, then asks CirclePresenter for
 * the label info. When that result arrives in onLoadComplete, the header is filled and the first
 * page of posts is requested. Every presenter result comes back through onLoadComplete and is told
 * apart by its type. page is shared by the pull and load-more handlers and by onLoadComplete: it
 * decides whether a result replaces the list or is appended to it. Like and delete results are
 * applied at positions saved when the user tapped.
 */
package com.ixrivan.activity.circle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.DWebViewActivity;
import com.ixrivan.activity.home.CircleListAdapter;
import com.ixrivan.common.CommonShareUtil;
import com.ixrivan.common.Utils;
import com.ixrivan.model.CircleListModel;
import com.ixrivan.model.CirclePraiseModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.LabelInfoModel;
import com.ixrivan.presenter.CirclePresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class CircleLabelListActivity  extends AppCompatActivity implements ILoadPVListener {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context mContext = this;
    /**
     * After each page loads, this is set to that page's list alone. The load-more check therefore
     * sees only the size of the last page.
     */
    private List<CircleListModel.DataBean> CircleListdatas = new ArrayList<CircleListModel.DataBean>();
    /**
     * Starts at 1. Load-more raises it, and a pull at the top resets it to 1.
     */
    private int page = 1;
    private CircleListAdapter mAdapter;
    private ZLoadingDialog dialog;
    private CirclePresenter mPresenter;
    Dialog bottomDialog;
    /**
     * Id of the post whose more button was tapped; the delete button sends it to DeleteGroup.
     */
    private String select_id = "";
    private TextView deleteBtn;
    private TextView cancelBtn;
    /**
     * Adapter data position of the post whose like was tapped. The CirclePraiseModel result is
     * written back at this position.
     */
    private int praisePosition;
    private int deletePosition;
    private ImageView labelBg;
    private ImageView labelLogo;
    private TextView labelNameTv;
    /**
     * Filled from the "label_id" extra in initUI and used in every presenter request.
     */
    private String Label_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_label_list);
        // initUI must run before initApi, because results handled in onLoadComplete use the
        // dialog, adapter and header views that initUI creates.
        initUI();
        initApi();
    }

    private void initUI() {
        ButterKnife.bind(this);
        mCenterText.setText("校园圈子");
        Label_id = getIntent().getStringExtra("label_id");
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        dialog = new ZLoadingDialog(mContext);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCancelable(false)
                .setHintText("Loading...");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // 初始化 Adapter
        mAdapter = new CircleListAdapter(R.layout.circle_list_item, CircleListdatas);
        mAdapter.setmActivity(this);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // The label header is added right after the adapter exists; onLoadComplete later fills its
        // views when the label info arrives.
        initHeaderView();
        pullAndDown();
        listItemClick();
    }

    private void initApi() {
        mPresenter = new CirclePresenter(this);
        // Only the label info is requested here. The posts are requested after that result
        // arrives.
        mPresenter.labelInfo(Label_id);
    }


    @Override
    public void onResume(){
        super.onResume();
    }

    private void getGroupList() {
        mPresenter.getGroupList(page,Label_id);

    }

    private void initHeaderView() {
        View header_view = getLayoutInflater().inflate(R.layout.circle_label_header_view, null,false);
        labelBg = header_view.findViewById(R.id.label_bg);
        labelLogo = header_view.findViewById(R.id.label_logo);
        labelNameTv = header_view.findViewById(R.id.label_name);
        mAdapter.addHeaderView(header_view);
    }

    /**
     * The no-data layout is added as another header, so it appears under the label header.
     */
    private void initEmptyView() {
        View empty_view = getLayoutInflater().inflate(R.layout.no_data_view, null,false);
        mAdapter.addHeaderView(empty_view);
    }

    private void listItemClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleListModel.DataBean model = (CircleListModel.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.like_lv:
                        // Sends "0" when the post's praise flag is already set and "1" otherwise,
                        // so each tap flips the current state.
                        String praise = "1";
                        if (model.getPraise().getFlag()) {
                            praise = "0";
                        }
                        praisePosition = position;
                        mPresenter.GroupPraise(praise, model.getId());
                        break;
                    case R.id.comment_lv:
                        Intent commentInent = new Intent(mContext, CircleDetailActivity.class);
                        commentInent.putExtra("group_id", model.getId());
                        // "true" here and "false" on a plain row tap tell the detail screen
                        // whether it was opened from the comment button.
                        commentInent.putExtra("is_comment", "true");
                        startActivity(commentInent);
                        break;
                    case R.id.share_lv:
                        CommonShareUtil.showShare(mContext, model.getShareUrl(), mContext.getString(R.string.app_name) + "-校园圈", model.getContent());
                        break;
                    case R.id.vedio_view:
                        // Only the first resource of the post is played.
                        Utils.playVideo(mContext, model.getRes().get(0).getRes());
                        break;
                    case R.id.more_btn:
                        select_id = model.getId();
                        deletePosition = position;
                        show();
                        break;
                }
            }

        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleListModel.DataBean model = (CircleListModel.DataBean) adapter.getData().get(position);
                // Synced posts do not open the detail screen. When is_app_h5 is 1 they open the H5
                // URL in a web view; otherwise toXCX is called with their module.
                if (model.getIs_sync()!=0){
                    if (model.getSync_info().getIs_app_h5()==1){
                        Intent intent = new Intent(mContext, DWebViewActivity.class);
                        intent.putExtra("title", model.getSync_info().getTitle());
                        intent.putExtra("url", model.getSync_info().getApp_h5_url());
                        startActivity(intent);
                    }else{
                        CommonShareUtil.toXCX(mContext,model.getSync_info().getModule());
                    }
                }else {
                    Intent intent = new Intent(mContext, CircleDetailActivity.class);
                    intent.putExtra("group_id", model.getId());
                    intent.putExtra("is_comment", "false");
                    startActivity(intent);
                }
            }

        });

    }

    private void pullAndDown() {
        mAdapter.setUpFetchEnable(true);
        mAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // Nothing happens on page 1. From a later page, the list reloads from page 1 and
                // load-more is turned back on, because a short page may have turned it off.
                if (page > 1) {
                    page = 1;
                    getGroupList();
                    try {
                        mAdapter.setEnableLoadMore(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.show();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With a delay of 0, the check runs on a later pass of the main loop instead of
                // inside the adapter's callback.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next page is requested only when the last page held exactly 10
                        // posts. For example, a page of 7 stops paging.
                        if (CircleListdatas.size() == 10) {
                            page++;
                            getGroupList();
                        }
                    }
                }, 0);
            }
        }, mRecyclerView);
    }

    private void show() {
        // A new dialog and new buttons are created on each call.
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_circle, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the width to the screen's width makes the bottom sheet span the whole display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        deleteBtn = contentView.findViewById(R.id.delete_btn);
        cancelBtn = contentView.findViewById(R.id.cancel_btn);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置动画
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Listeners are attached to the buttons of the dialog just created.
        dialogOnClick();
    }

    private void dialogOnClick() {
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is not removed yet. It is removed at deletePosition when the success
                // result arrives in onLoadComplete.
                mPresenter.DeleteGroup(select_id);
                bottomDialog.cancel();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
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
    public void onLoadComplete(Object data) {
        // The loading dialog is dismissed first for every kind of result.
        dialog.cancel();
        if (data instanceof HttpErrorModel) {
            HttpErrorModel model = (HttpErrorModel) data;
            // Code "404" shows its message and ends load-more. Any other error on page 1 clears the
            // list and adds the empty view, and any other error on any page stops load-more.
            if (model.getCode().equals("404")){
                Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                mAdapter.loadMoreEnd();
            }else{
                if (page == 1) {
                    CircleListdatas.clear();
                    mAdapter.replaceData(CircleListdatas);
                    initEmptyView();
                }
                mAdapter.loadMoreEnd();
                mAdapter.setEnableLoadMore(false);
            }
        } else if (data instanceof CircleListModel) {
            // Page 1 empties the list before the new posts are appended, so a reload replaces the
            // old posts rather than repeating them.
            if (page == 1) {
                CircleListdatas.clear();
                mAdapter.replaceData(CircleListdatas);
            }
            CircleListModel model = (CircleListModel) data;
            CircleListdatas = model.getData();
            for (int i = 0; i < CircleListdatas.size(); i++) {
                mAdapter.addData(CircleListdatas.get(i));
            }
            // A page with fewer than 10 posts ends paging. For example, 6 posts turn load-more
            // off, while a full page of 10 leaves it on.
            if (CircleListdatas.size() < 10) {
                mAdapter.loadMoreEnd();
                mAdapter.setEnableLoadMore(false);
            }
            mAdapter.loadMoreComplete();
        } else if (data instanceof CirclePraiseModel) {
            // The saved praisePosition selects the row. Its praise data is replaced with the
            // server's data and the row is redrawn.
            CircleListModel.DataBean bean = mAdapter.getData().get(praisePosition);
            CirclePraiseModel praiseModel = (CirclePraiseModel) data;
            bean.setPraise(praiseModel.getData());
            mAdapter.setData(praisePosition, bean);
        } else if (data instanceof HttpSuccessModel) {
            // Any HttpSuccessModel result is handled as the reply to DeleteGroup: its message is
            // shown and the row at deletePosition is removed.
            HttpSuccessModel model = (HttpSuccessModel) data;
            Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
            mAdapter.remove(deletePosition);
        } else if (data instanceof LabelInfoModel) {
            LabelInfoModel model = (LabelInfoModel) data;
            Glide.with(mContext).load(model.getData().getMax_pic()).into(labelLogo);
            Glide.with(mContext).load(model.getData().getBg_pic()).into(labelBg);
            labelNameTv.setText(model.getData().getName());
            // The first page of posts is requested only here, after the header has been filled.
            getGroupList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.closeHttp();
    }

}
