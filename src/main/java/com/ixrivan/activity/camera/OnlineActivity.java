/*
 * Lists the school's cameras, each with its picture, its name and a "watch live" hint. A tap
 * passes that camera's url to Utils.playVideo. The list starts empty; a HomePresenter, with this
 * activity as listener, loads it, and onLoadComplete either toasts an HttpErrorModel's message or
 * replaces the rows with a CameraListModel's data. onDestroy closes the presenter's HTTP work
 * before the activity is torn down.
 */
package com.ixrivan.activity.camera;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.CameraListModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.presenter.HomePresenter;
import com.ixrivan.presenter.ILoadPVListener;

import java.util.ArrayList;

/** The school's live cameras; a tap plays the camera's stream. */
public class OnlineActivity extends AppCompatActivity implements ILoadPVListener {
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Held so the anonymous adapter and click listener can reach the activity.
     */
    private Context mContext = this;
    private BaseQuickAdapter<CameraListModel.DataBean, BaseViewHolder> mAdapter;
    private HomePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_praise_list layout, which must contain the center_text, recycler_view
        // and left_botton ids bound below.
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("校园直播");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows reuse the home_model_item layout; the text under the name is always the fixed hint
        // "点击观看直播".
        mAdapter = new BaseQuickAdapter<CameraListModel.DataBean, BaseViewHolder>(R.layout.home_model_item, new ArrayList<CameraListModel.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, CameraListModel.DataBean item) {
                helper.setText(R.id.model_name, item.getName()).setText(R.id.model_des, "点击观看直播");
                Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.model_img));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked camera is read from the adapter's own data at the tapped position,
                // so it matches what was drawn.
                Utils.playVideo(mContext, ((CameraListModel.DataBean) adapter.getData().get(position)).getUrl());
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new HomePresenter(this);
        mPresenter.getCameraList();
    }

    /**
     * OnlineActivity_ViewBinding attaches this method to left_botton.
     */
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
        // Results of any other type are ignored.
        if (o instanceof HttpErrorModel) {
            Toast.makeText(mContext, ((HttpErrorModel) o).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (o instanceof CameraListModel) {
            mAdapter.replaceData(((CameraListModel) o).getData());
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, so pending HTTP answers stop before teardown.
        mPresenter.closeHttp();
        super.onDestroy();
    }
}
