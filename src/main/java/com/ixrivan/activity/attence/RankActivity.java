/*
 * Shows today's attendance ranking in a list that starts empty. onCreate builds the adapter, then
 * asks an AttencePresenter, created with this activity as its listener, for the rank list. The
 * presenter answers through onLoadComplete: an HttpErrorModel becomes a toast, and a RankListModel
 * replaces the rows. The presenter's HTTP work is closed in onDestroy.
 */
package com.ixrivan.activity.attence;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.RankListModel;
import com.ixrivan.presenter.AttencePresenter;
import com.ixrivan.presenter.ILoadPVListener;

import java.util.ArrayList;

/**
 * Today's attendance ranking, one row per place: place number, photo, name and arrival time.
 */
public class RankActivity extends AppCompatActivity implements ILoadPVListener {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter<RankListModel.DataBean, BaseViewHolder> mAdapter;
    private AttencePresenter mPresenter;
    /**
     * Field initializer, so it holds the activity from construction on; the anonymous adapter
     * reaches it for Glide.
     */
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("考勤排行");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives;
        // replaceData fills it later.
        mAdapter = new BaseQuickAdapter<RankListModel.DataBean, BaseViewHolder>(R.layout.rank_list_item, new ArrayList<RankListModel.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, RankListModel.DataBean item) {
                // The place is the row's index in the data plus one, so the order the server sends
                // is the ranking. The expression evaluates left to right: an indexOf result of 2
                // becomes 3, then "3". indexOf uses equals and scans the list for every bound row.
                helper.setText(R.id.rank_num, mData.indexOf(item) + 1 + "")
                        .setText(R.id.user_name, item.getName())
                        .setText(R.id.add_time, item.getTime());
                Glide.with(mContext).load(item.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) helper.getView(R.id.user_img));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new AttencePresenter(this);
        mPresenter.getRankList();
    }

    /**
     * The left_botton binding is made by RankActivity_ViewBinding, which calls this method.
     */
    @OnClick({R.id.left_botton})
    void click(View v) {
        switch (v.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }

    @Override
    public void onLoadComplete(Object obj) {
        // Results of any other type are ignored.
        if (obj instanceof HttpErrorModel) {
            Toast.makeText(mContext, ((HttpErrorModel) obj).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (obj instanceof RankListModel) {
            mAdapter.replaceData(((RankListModel) obj).getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's HTTP work so no answer reaches this activity after it is gone.
        mPresenter.closeHttp();
    }
}
