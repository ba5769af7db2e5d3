/*
 * Shows one notice and lets the reader confirm it, like it, share it and comment on it. onCreate
 * builds a header for the title, background image, author line and HTML body, places it above the
 * comment rows, and requests the detail. Every reply comes back through onLoadComplete. The detail
 * field is the shared state: it stays null until the first detail arrives, and any success reply
 * triggers a fresh detail request that refreshes the buttons, like count and comments. The header
 * is filled only from the first detail.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.CommonShareUtil;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.ParkNoticeDetailModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.NoticePresenter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One notice (extra "notice_id", a String): title, background and body in the list header, the
 * comments as rows. Loading it marks it read on the server; every confirm, like or comment reloads it.
 */
public class NoticeDetailActivity extends AppCompatActivity implements ILoadPVListener {
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.replace_rl)
    RelativeLayout mReplaceRl;
    @BindView(R.id.confrim_tv)
    TextView mConfirmTv;
    @BindView(R.id.praise_btn)
    ImageView mPraiseBtn;
    @BindView(R.id.share_btn)
    ImageView mShareBtn;
    @BindView(R.id.bottom_praise_num)
    TextView mBottomPraiseNum;
    @BindView(R.id.replace_et)
    EditText mReplaceEt;
    @BindView(R.id.add_comment_btn)
    Button mAddCommentBtn;
    private Context mContext = this;
    /**
     * This is the String read from the intent, sent with every request made here.
     */
    private String noticeId;
    private NoticePresenter mPresenter;
    private NoticeCommentAdapter mAdapter;
    /**
     * This holds the latest detail from the server and stays null until one has loaded, which
     * click and the like-count listener both check.
     */
    private ParkNoticeDetailModel.DataBean detail;
    /**
     * These four views live in the adapter header, not the activity layout, so they are looked up
     * on the header itself.
     */
    private ImageView mNoticeBg;
    private TextView mTitle;
    private TextView mDesTv;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("通知详情");
        noticeId = getIntent().getStringExtra("notice_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeCommentAdapter(R.layout.notice_comment_item, new ArrayList<ParkNoticeDetailModel.DataBean.CommentBean>());
        mRecyclerView.setAdapter(mAdapter);
        // The header is inflated with no parent and handed to the adapter, so it scrolls with the
        // comments.
        View header = getLayoutInflater().inflate(R.layout.notice_content, null, false);
        mNoticeBg = header.findViewById(R.id.notice_bg);
        mTitle = header.findViewById(R.id.title);
        mDesTv = header.findViewById(R.id.des_tv);
        mWebView = header.findViewById(R.id.webview);
        mAdapter.addHeaderView(header);
        mBottomPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a detail has loaded, and the current like list is handed
                // to the list screen.
                if (detail != null) {
                    Intent intent = new Intent(mContext, NoticePraiseListActivity.class);
                    intent.putExtra("praiseList", (Serializable) detail.getPraise().getList());
                    startActivity(intent);
                }
            }
        });
        mPresenter = new NoticePresenter(this);
        // This is the first load, and its reply sets detail and fills the header.
        mPresenter.getNoticeDetail(noticeId);
    }

    @OnClick({R.id.confrim_tv, R.id.praise_btn, R.id.share_btn, R.id.replace_et, R.id.add_comment_btn, R.id.main_view, R.id.left_botton, R.id.more_btn})
    void click(View view) {
        // Before the first detail arrives, every action except back is dropped, because each case
        // below reads detail.
        if (detail == null && view.getId() != R.id.left_botton) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
            case R.id.main_view:
                // Tapping the page background closes the keyboard.
                Utils.closeInputPad(this);
                break;
            case R.id.confrim_tv:
                // Confirming is one-way: once the detail reports it confirmed, further taps send
                // nothing.
                if (!detail.getConfirmed()) {
                    mPresenter.confirmNotice(noticeId);
                }
                break;
            case R.id.praise_btn:
                // This toggles the like: with the flag set it sends "0", otherwise "1". The new
                // icon and count appear only after the reload that the success reply triggers.
                mPresenter.praiseNotice(detail.getPraise().getFlag() ? "0" : "1", noticeId);
                break;
            case R.id.share_btn:
                CommonShareUtil.showShare(mContext, detail.getShareUrl(), getString(R.string.app_name) + "-通知", detail.getTitle());
                break;
            case R.id.add_comment_btn:
                String text = mReplaceEt.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty and nothing
                // is sent.
                if (text.equals("")) {
                    Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.addComment(noticeId, text);
                // The input is cleared as soon as the request is made, before the server answers.
                mReplaceEt.setText("");
                Utils.closeInputPad(this);
                break;
            case R.id.more_btn:
                Intent intent = new Intent(mContext, NoticeFollowActivity.class);
                // The follow screen takes the id as an int, parsed from the String extra. A
                // non-numeric id throws NumberFormatException here.
                intent.putExtra("notice_id", Integer.parseInt(noticeId));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadComplete(Object obj) {
        if (obj instanceof HttpErrorModel) {
            Toast.makeText(mContext, ((HttpErrorModel) obj).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (obj instanceof HttpSuccessModel) {
            // Any success reply, whether from confirm, like or comment, leads to a fresh detail
            // request rather than a local update.
            mPresenter.getNoticeDetail(noticeId);
        } else if (obj instanceof ParkNoticeDetailModel) {
            // This must be read before detail is overwritten on the next line.
            boolean first = detail == null;
            detail = ((ParkNoticeDetailModel) obj).getData();
            // The header is filled only from the first detail, so later refreshes do not reload
            // the body or the background image.
            if (first) {
                mTitle.setText(detail.getTitle());
                mDesTv.setText(detail.getName() + "  " + detail.getGmt_create());
                Glide.with(mContext).load(detail.getTitle_bg()).into(mNoticeBg);
                // The body HTML is loaded as text/html in UTF-8, with no base or history URL.
                mWebView.loadDataWithBaseURL(null, detail.getContent(), "text/html", "utf-8", null);
            }
            // The more button is looked up by id on each reply and shows only when getIs_self is
            // true.
            findViewById(R.id.more_btn).setVisibility(detail.getIs_self() ? View.VISIBLE : View.GONE);
            // The confirm view appears only when is_confirm equals 1, and its text follows the
            // confirmed flag.
            mConfirmTv.setVisibility(detail.getIs_confirm() == 1 ? View.VISIBLE : View.GONE);
            mConfirmTv.setText(detail.getConfirmed() ? "已确认" : "确认收到");
            // The like icon is chosen from the flag on every reply, including reloads after a
            // like.
            mPraiseBtn.setImageResource(detail.getPraise().getFlag() ? R.mipmap.lbwx_like_on : R.mipmap.lbwx_like_un_btn);
            // The count is the size of the like list, so an empty list shows "0".
            mBottomPraiseNum.setText(detail.getPraise().getList().size() + "");
            // The comment rows are replaced as a whole on each reload, and the header stays in
            // place.
            mAdapter.replaceData(detail.getComments());
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.closeHttp();
        super.onDestroy();
    }
}
