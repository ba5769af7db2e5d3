/*
 * Shows follow-up progress for one notice: how many people confirmed and read it, and grouped
 * lists of who did or did not. onCreate binds the views and builds a list whose header holds two
 * progress circles and four filter tabs, then asks NoticePresenter for the chart totals. Every
 * presenter result comes back through onLoadComplete: chart totals fill the header and, after a
 * one-second delay on a background thread, request the list for the current type and state; a list
 * result replaces the rows. The type and state fields are shared by the tabs, getList and the
 * adapter, and pick which of four lists is shown.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.NoticeChartsModel;
import com.ixrivan.model.NoticeReadModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.NoticePresenter;
import com.ixrivan.widget.CircleBarView;

import java.util.ArrayList;
import java.util.List;

public class NoticeFollowActivity extends AppCompatActivity implements ILoadPVListener{
    /**
     * Kept so anonymous listeners can build intents against this activity.
     */
    private Context mContext = this;
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private NoticeFollowAdapter mAdapter;

    //数据列表
    private List<NoticeReadModel.DataBean> datas = new ArrayList<>();
    /**
     * Notice id as text, filled in initApi from the int extra; a missing extra gives "-1".
     */
    private String id = "";
    //default
    private String type = "confirm";
    /**
     * "0" selects people who have not yet acted and "1" those who have; with type it picks one of
     * four lists.
     */
    private String state = "0";
    private NoticePresenter mPresenter;
    /**
     * Adapter position of the row whose nested list is open, counting the header as position 0; -1
     * when none is open.
     */
    private int lastPosition = -1;
    /**
     * These header views are found in initHeaderView rather than bound with annotations, because
     * they live in the separately inflated header layout, not in the content view.
     */
    CircleBarView mConfirmCircleView;
    CircleBarView mReadCircleView;
    LinearLayout mConfirmView;
    LinearLayout mReadView;
    TextView mConfirmInfo;
    TextView mConfirmPro;
    TextView mReadInfo;
    TextView mReadPro;


    TextView mNoConfirmText;
    View mNoConfirmView;
    TextView mHasConfirmText;
    View mHasConfirmView;
    TextView mNoReadText;
    View mNoReadView;
    TextView mHasReadText;
    View mHasReadView;
    RelativeLayout mNoConfirm;
    RelativeLayout mHasConfirm;
    RelativeLayout mNoRead;
    RelativeLayout mHasRead;
    TextView mToDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_follow);
        initUI();
        initApi();
    }

    private void initUI() {
        // Binding must come before any use of mCenterText or mRecyclerView.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"),0);
        Utils.setAndroidNativeLightStatusBar(this,true);
        mCenterText.setText("通知跟进");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows are later changed through the adapter's replaceData and addData, not through the
        // datas field.
        mAdapter = new NoticeFollowAdapter(R.layout.follow_type_item,datas);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        // The header must exist before headClick and onLoadComplete, which use views found inside
        // it.
        initHeaderView();
        headClick();
        itemClick();
    }

    private void initApi() {
        id = getIntent().getIntExtra("notice_id",-1) + "";
        mPresenter = new NoticePresenter(this);
        // Only the chart totals are requested here; the list request follows from onLoadComplete
        // once they arrive.
        mPresenter.getNoticeCharts(id);
    }

    /**
     * Requests the confirm list, or for any other type the read list, filtered by state; the
     * answer arrives in onLoadComplete. The adapter's state and type are updated at once so rows
     * bound next use matching wording.
     */
    private void getList(){
        if (type.equals("confirm")){
            mPresenter.getConfirmList(id,state);
        }else {
            mPresenter.getReadList(id,state);
        }
        mAdapter.setState(state);
        mAdapter.setType(type);
    }

    @OnClick({R.id.left_botton})
    void click(View view){
        switch (view.getId()){
            case R.id.left_botton:
                finish();
                break;

        }

    }

    @Override
    public void onLoadComplete(Object obj) {
        if (obj instanceof HttpErrorModel){
            datas.clear();
            mAdapter.replaceData(datas);
        }else if (obj instanceof NoticeChartsModel){
            // Each chart load resets the filter to people who have not yet acted.
            state = "0";
            final NoticeChartsModel model= (NoticeChartsModel) obj;
            // With nobody to confirm, the confirm circle and its two tabs are hidden and the read
            // list is shown with its not-read tab marked. This check also keeps the confirm count
            // from being used as a divisor when it is zero.
            if (model.getData().getConfirm().getAllNum() == 0){
                type = "read";
                mConfirmView.setVisibility(View.GONE);
                mNoConfirm.setVisibility(View.GONE);
                mHasConfirm.setVisibility(View.GONE);

                mNoReadText.setTextColor(Color.parseColor("#FF8E01"));
                mNoReadView.setVisibility(View.VISIBLE);
            }else {
                type = "confirm";
                // Integer percentage rounded down: 7 of 9 confirmed gives 700 / 9 = 77.
                int c = model.getData().getConfirm().getAlreadyNum()*100/model.getData().getConfirm().getAllNum();
                mConfirmCircleView.setProgressNum(c,1000);
                mConfirmPro.setText(c + "%");
                mConfirmInfo.setText("已确认" + model.getData().getConfirm().getAlreadyNum() + "人" + "      未确认" + model.getData().getConfirm().getUnNum());
            }
            // Read percentage, rounded down the same way: 3 of 8 gives 37. No readers gives 0.
            int r = model.getData().getRead().getAllNum() == 0 ? 0 : model.getData().getRead().getAlreadyNum()*100/model.getData().getRead().getAllNum();
            mReadCircleView.setProgressNum(r,1000);
            mReadPro.setText(r + "%");
            mReadInfo.setText("已读" + model.getData().getRead().getAlreadyNum() + "人" + "      未读" + model.getData().getRead().getUnNum());
            //延迟一秒后加载列表
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        getList();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }else if (obj instanceof NoticeReadModel){
            // Empties the visible rows, then points datas at the new result and adds its groups to
            // the adapter one at a time.
            datas.clear();
            mAdapter.replaceData(datas);
            datas = ((NoticeReadModel) obj).getData();
            for (int i = 0; i < datas.size(); i++) {
                mAdapter.addData(datas.get(i));
            }
        }
    }

    private void initHeaderView(){
        // Inflated with no parent; once added as the adapter's header it takes position 0 and
        // shifts every data row down by one.
        View headerView = getLayoutInflater().inflate(R.layout.follow_list_header, null, false);
        mConfirmView = headerView.findViewById(R.id.confirm_view);
        mReadView = headerView.findViewById(R.id.read_view);
        mConfirmCircleView = headerView.findViewById(R.id.confirm_circle_view);
        mReadCircleView = headerView.findViewById(R.id.read_circle_view);
        mConfirmInfo = headerView.findViewById(R.id.confirm_info);
        mReadInfo = headerView.findViewById(R.id.read_info);
        mConfirmPro = headerView.findViewById(R.id.confrim_pro);
        mReadPro = headerView.findViewById(R.id.read_pro);
        mNoConfirmText = headerView.findViewById(R.id.no_confirm_text);
        mHasConfirmText = headerView.findViewById(R.id.has_confirm_text);
        mNoReadText = headerView.findViewById(R.id.no_read_text);
        mHasReadText = headerView.findViewById(R.id.has_read_text);
        mNoConfirmView = headerView.findViewById(R.id.no_confirm_view);
        mHasConfirmView = headerView.findViewById(R.id.has_confirm_view);
        mNoReadView = headerView.findViewById(R.id.no_read_view);
        mHasReadView = headerView.findViewById(R.id.has_read_view);
        mNoConfirm = headerView.findViewById(R.id.no_confirm);
        mHasConfirm = headerView.findViewById(R.id.has_confirm);
        mNoRead = headerView.findViewById(R.id.no_read);
        mHasRead = headerView.findViewById(R.id.has_read);
        mToDetail = headerView.findViewById(R.id.to_detail);
        mAdapter.addHeaderView(headerView);
    }

    private void headClick(){
        // Each of the four tabs fixes type and state, then switchType repaints the tabs and
        // reloads the list.
        mNoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "confirm";
                state = "0";
                switchType();
            }
        });
        mHasConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "confirm";
                state = "1";
                switchType();
            }
        });
        mNoRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "read";
                state = "0";
                switchType();
            }
        });
        mHasRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "read";
                state = "1";
                switchType();
            }
        });
        mToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the notice itself with the same id, passed here as a String extra.
                Intent intent = new Intent(mContext,NoticeDetailActivity.class);
                intent.putExtra("notice_id",id);
                startActivity(intent);
            }
        });
    }

    /**
     * Gives the accent colour and a visible underline to the one tab matching type and state,
     * greys the other three and hides their underlines, then reloads the list.
     */
    private void switchType(){

        if (type.equals("confirm") && state.equals("0")){
            mNoConfirmText.setTextColor(Color.parseColor("#FF8E01"));
            mNoConfirmView.setVisibility(View.VISIBLE);
        }else {
            mNoConfirmText.setTextColor(Color.parseColor("#4a4a4a"));
            mNoConfirmView.setVisibility(View.GONE);
        }
        if (type.equals("confirm") && state.equals("1")){
            mHasConfirmText.setTextColor(Color.parseColor("#FF8E01"));
            mHasConfirmView.setVisibility(View.VISIBLE);
        }else {
            mHasConfirmText.setTextColor(Color.parseColor("#4a4a4a"));
            mHasConfirmView.setVisibility(View.GONE);
        }
        if (type.equals("read") && state.equals("0")){
            mNoReadText.setTextColor(Color.parseColor("#FF8E01"));
            mNoReadView.setVisibility(View.VISIBLE);
        }else {
            mNoReadText.setTextColor(Color.parseColor("#4a4a4a"));
            mNoReadView.setVisibility(View.GONE);
        }
        if (type.equals("read") && state.equals("1")){
            mHasReadText.setTextColor(Color.parseColor("#FF8E01"));
            mHasReadView.setVisibility(View.VISIBLE);
        }else {
            mHasReadText.setTextColor(Color.parseColor("#4a4a4a"));
            mHasReadView.setVisibility(View.GONE);
        }


        getList();
    }

    /**
     * Tapping a group toggles its nested list so that at most one is open. The click gives a data
     * position, while getViewByPosition works in adapter positions, so position + 1 skips the
     * header row.
     */
    private void itemClick(){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Example: tapping data row 2 opens adapter row 3 and sets lastPosition to 3;
                // tapping row 2 again closes it and resets to -1; tapping row 0 instead closes row
                // 3 and opens row 1.
                if (lastPosition != position + 1){
                    if (lastPosition != -1){
                        // The nested list is found by the id recycler_view inside the row at that
                        // adapter position. A row no longer laid out has none to collapse.
                        View last = adapter.getViewByPosition(mRecyclerView,lastPosition,R.id.recycler_view);
                        if (last != null) {
                            last.setVisibility(View.GONE);
                        }
                    }

                    adapter.getViewByPosition(mRecyclerView,position + 1,R.id.recycler_view)
                            .setVisibility(View.VISIBLE);
                    lastPosition = position + 1;
                }else {
                    lastPosition = -1;
                    adapter.getViewByPosition(mRecyclerView,position + 1,R.id.recycler_view)
                            .setVisibility(View.GONE);
                }

            }
        });
    }


}
