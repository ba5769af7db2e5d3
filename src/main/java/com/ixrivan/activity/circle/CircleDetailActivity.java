/*
 * Shows one circle post above its comments, with a box to add a comment. A CirclePresenter fetches
 * the post by "group_id", and onLoadComplete sends a CircleDetailModel to showPost. showPost fills
 * an inflated header row with the author, the text, the pictures or the video, and the likes, then
 * puts the comments in the list. After a successful addComment, the box is cleared and the whole
 * post is fetched again, so a new comment only appears through that reload.
 */
package com.ixrivan.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.ImageLookActivity;
import com.ixrivan.common.Utils;
import com.ixrivan.model.CircleDetailModel;
import com.ixrivan.model.CircleListModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.presenter.CirclePresenter;
import com.ixrivan.presenter.ILoadPVListener;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.w4lle.library.NineGridlayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One post (extras "group_id", and "is_comment" "true" to open with the reply box focused): its
 * text, pictures or video and likes above all its comments, with the box to add one.
 */
public class CircleDetailActivity extends AppCompatActivity implements ILoadPVListener {
    TextView mCenterText;
    RecyclerView mRecyclerView;
    EditText mReplaceEt;
    LinearLayout mReplaceLv;
    Button mAddCommentBtn;

    private CirclePresenter mPresenter;
    /**
     * Its first row is the post header; the rows after it are the comments.
     */
    private CircleListCommentAdapter mAdapter;
    private String groupId;
    /**
     * Inflated once and reused: each showPost call rewrites its views in place.
     */
    private View header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("圈子详情");
        groupId = getIntent().getStringExtra("group_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CircleListCommentAdapter(R.layout.circle_list_comment_item, new ArrayList<CircleListModel.DataBean.CommentBean.ListBean>());
        // Inflated with no parent, so the RecyclerView gives it layout params when it is added as
        // a header.
        header = getLayoutInflater().inflate(R.layout.circle_detail_header, null, false);
        mAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(mAdapter);
        // Comparing from the literal treats a missing extra as false.
        if ("true".equals(getIntent().getStringExtra("is_comment"))) {
            mReplaceEt.requestFocus();
            Utils.openInputPad(this);
        }
        mPresenter = new CirclePresenter(this);
        mPresenter.getGroupDetail(groupId);
    }

    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
            // Tapping the box brings the keyboard back after it was closed.
            case R.id.replace_et:
                Utils.openInputPad(this);
                break;
            case R.id.add_comment_btn:
                // Trimmed first, so a comment of only spaces counts as empty and shows the
                // "请输入评论内容" toast.
                String content = mReplaceEt.getText().toString().trim();
                if (content.isEmpty()) {
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.addComment(groupId, content);
                break;
        }
    }

    @Override
    public void onLoadComplete(Object data) {
        if (data instanceof HttpErrorModel) {
            Toast.makeText(this, ((HttpErrorModel) data).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (data instanceof HttpSuccessModel) {
            mReplaceEt.setText("");
            Utils.closeInputPad(this);
            // Fetching the post again brings back its updated comment list and like list.
            mPresenter.getGroupDetail(groupId);
        } else if (data instanceof CircleDetailModel) {
            showPost(((CircleDetailModel) data).getData());
        }
    }

    /**
     * Rebuilds every part of the header from the post, so it can be called again after each
     * reload.
     */
    private void showPost(final CircleDetailModel.DataBean post) {
        Glide.with(this).load(post.getUser().getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) header.findViewById(R.id.user_img));
        ((TextView) header.findViewById(R.id.user_name)).setText(post.getUser().getName());
        ((TextView) header.findViewById(R.id.publish_time)).setText(post.getGmt_create() + "  发布于[" + post.getScope_txt() + "]");
        ((TextView) header.findViewById(R.id.content)).setText((post.getLabel_name() == null ? "" : post.getLabel_name()) + post.getContent());

        final List<CircleDetailModel.DataBean.ResBean> res = post.getRes();
        // Only the first resource decides: if its type is 1, the post is a video. An empty list is
        // neither, so both the grid and the video view are hidden.
        boolean video = res.size() > 0 && res.get(0).getType() == 1;
        NineGridlayout grid = header.findViewById(R.id.nine_grid_lv);
        grid.setVisibility(res.size() > 0 && !video ? View.VISIBLE : View.GONE);
        // For a video, the grid gets an empty list so it draws no cells.
        grid.setAdapter(new NineGirdAdapter(this, video ? new ArrayList<CircleDetailModel.DataBean.ResBean>() : res));
        grid.setOnItemClickListerner(new NineGridlayout.OnItemClickListerner() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<ThumbViewInfo> photos = new ArrayList<>();
                // The preview gets every resource, and starts at the tapped cell's position.
                for (CircleDetailModel.DataBean.ResBean bean : res) {
                    photos.add(new ThumbViewInfo(bean.getRes()));
                }
                GPreviewBuilder.from(CircleDetailActivity.this).to(ImageLookActivity.class).setData(photos).setCurrentIndex(position).start();
            }
        });
        View videoView = header.findViewById(R.id.vedio_view);
        videoView.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            // The first resource's url is loaded into the video_view image and also used as the
            // play target.
            Glide.with(this).load(res.get(0).getRes()).into((ImageView) header.findViewById(R.id.video_view));
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.playVideo(CircleDetailActivity.this, res.get(0).getRes());
                }
            });
        }

        RecyclerView praiseView = header.findViewById(R.id.praise_recycler_view);
        // The likers' avatars scroll sideways in a single row.
        praiseView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CirclePraiseInDetailAdapter praiseAdapter = new CirclePraiseInDetailAdapter(R.layout.circle_praise_in_detail_item, post.getPraise().getList());
        praiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CircleDetailActivity.this, CirclePraiseListActivity.class);
                // Tapping any avatar opens the full list, not that person. The cast requires the
                // list object to be Serializable, or it throws.
                intent.putExtra("praiseList", (Serializable) post.getPraise().getList());
                startActivity(intent);
            }
        });
        praiseView.setAdapter(praiseAdapter);
        ((TextView) header.findViewById(R.id.like_person_tv)).setText(post.getPraise().getList().size() + "人觉得很赞");
        mAdapter.replaceData(post.getComment().getList());
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, so late answers do not reach a finished screen.
        mPresenter.closeHttp();
        super.onDestroy();
    }
}
