/*
 * Collects a notice's title, HTML content, background image, read range and confirm flag, then
 * publishes it through NoticePresenter. Choosing a template, choosing a range and editing content
 * each run in another activity started for a result. onActivityResult stores the range directly,
 * while template and content results start a presenter call whose reply comes back through
 * onLoadComplete. The state field steers that reply chain: "1" means one more confirmModel request
 * is needed, and "0" means the next confirm reply fills the title, web view and background. A
 * NoticePublishModel reply closes the screen.
 */
package com.ixrivan.activity.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.DWebViewActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessNoticeModel;
import com.ixrivan.model.NoticeModelConfirmModel;
import com.ixrivan.model.NoticePublishModel;
import com.ixrivan.model.NoticeTemplateModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.NoticePresenter;

import java.util.ArrayList;
import java.util.List;

public class NoticePublishActivity extends AppCompatActivity implements ILoadPVListener {
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.title_et)
    EditText mTitleEt;
    @BindView(R.id.content_et)
    WebView mContentEt;
    @BindView(R.id.scope_txt)
    TextView mScopeTxt;
    @BindView(R.id.is_confirm)
    Switch mIsConfirm;
    @BindView(R.id.notice_bg)
    ImageView mNoticeBg;
    @BindView(R.id.to_see_btn)
    TextView mToSeeBtn;
    private Context mContext = this;
    /**
     * Read again from the title box on submit and on preview, so edits made after a template
     * filled it are kept.
     */
    private String title = "";
    /**
     * Assigned only from a confirm reply in onLoadComplete, so submit is refused until one has
     * arrived.
     */
    private String content = "";
    private List<String> class_ids = new ArrayList<>();
    /**
     * Range JSON returned by NoticeRangeActivity; it stays empty until a range is picked, and
     * submit checks for that.
     */
    private String readJson = "";
    private NoticePresenter mPresenter;
    /**
     * Background image URL from the confirm reply; it is sent with the notice and passed to the
     * preview, and may stay empty.
     */
    private String titleBg = "";
    /**
     * Sent as "1" or "0", taken from the switch only when submit is pressed.
     */
    private String isConfirm = "0";
    private String state = "1";//1为选择模板，0为编辑内容
    /**
     * Template id from the last template choice, passed to confirmModel when a state "1" reply
     * comes in.
     */
    private String modelId = "";
    private NoticeTemplateModel.DataBean.ListBean modelData;
    private String class_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_publish);
        initUI();
        initApi();
    }

    private void initUI() {
        ButterKnife.bind(this);
        mCenterText.setText("发布通知");
        StatusBarUtil.setColor(NoticePublishActivity.this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(NoticePublishActivity.this, true);
    }

    private void initApi() {
        mPresenter = new NoticePresenter(NoticePublishActivity.this);
    }


    @SuppressLint("JavascriptInterface")
    @OnClick({R.id.content_et, R.id.is_confirm, R.id.left_botton, R.id.select_model_btn, R.id.to_choose_range, R.id.content_lv, R.id.submit_btn, R.id.to_see_btn})
    void click(View view) {
        // Created up front but used only by the branches that start another activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_botton://返回
                finish();
                break;
            case R.id.select_model_btn://选择模板

                intent.setClass(mContext, NoticeModelSelectActivity.class);
                // The request code lets onActivityResult tell the template result apart from the
                // range and content results.
                startActivityForResult(intent, StaticDataUtils.TOCHOOSEMODEL);
                break;
            case R.id.to_choose_range://选择范围
                intent.setClass(mContext, NoticeRangeActivity.class);
                startActivityForResult(intent, StaticDataUtils.TOCHOOSERANGE);
                break;
            case R.id.content_lv://编辑内容
                intent.setClass(mContext, DWebViewActivity.class);
                intent.putExtra("title", "编辑通知内容");
                // The editor URL carries the cached access token and a staff identity type as
                // query parameters.
                intent.putExtra("url", Contacts.IP + "h5/v1/notice?token=" + CacheUtils.getInstance().loadCache(StaticDataUtils.accessToken) + "&identityType=staff");
                startActivityForResult(intent, StaticDataUtils.TOEDITCONTENT);
                break;
            case R.id.submit_btn://上传数据
                // Checks run as title, then content, then range; the first one missing shows a
                // toast and stops the submit.
                isConfirm = mIsConfirm.isChecked() ? "1" : "0";
                title = mTitleEt.getText().toString().trim();
                if (title.equals("")) {
                    Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (content.equals("")) {
                    Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (readJson.equals("")) {
                    Toast.makeText(mContext, "请选择发布范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A successful publish comes back as a NoticePublishModel, which onLoadComplete
                // shows as a toast before finishing.
                mPresenter.add(title, content, readJson, titleBg, isConfirm);
                break;
            case R.id.to_see_btn://查看通知
                intent.setClass(mContext, NoticePreviewActivity.class);
                // The preview gets the title as currently typed, but the content and background
                // last loaded from a confirm reply.
                title = mTitleEt.getText().toString().trim();
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                intent.putExtra("notice_bg", titleBg);

                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only when the child returned StaticDataUtils.BACKPUBLISH; any other
        // result code is ignored. Such a result must carry an intent, because data is read without
        // a check.
        if (resultCode == StaticDataUtils.BACKPUBLISH && requestCode == StaticDataUtils.TOCHOOSERANGE) {
            readJson = data.getStringExtra("rangData");
            mScopeTxt.setText(data.getStringExtra("scopeTxt"));
        } else if (resultCode == StaticDataUtils.BACKPUBLISH && requestCode == StaticDataUtils.TOCHOOSEMODEL) {
            // State "1" makes the coming reply send one confirmModel request with modelId before
            // the form is filled.
            state = "1";
            mPresenter.modelCache(state);
            modelId = data.getStringExtra("id");
        } else if (resultCode == StaticDataUtils.BACKPUBLISH && requestCode == StaticDataUtils.TOEDITCONTENT) {
            // After content editing, state "0" lets the next confirm reply fill the form directly,
            // with no confirmModel step.
            state = "0";
            mPresenter.modelCache(state);
        }
    }


    @Override
    public void onLoadComplete(Object object) {
        // An error reply to the template's first cache request falls back to confirmModel with
        // the chosen modelId. It switches to "0" so that the next confirm reply fills the form.
        // Any other error is shown and leaves the form as it is.
        if (object instanceof HttpErrorModel) {
            if (state.equals("1")) {
                state = "0";
                mPresenter.confirmModel(modelId);
            } else {
                Toast.makeText(mContext, ((HttpErrorModel) object).getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (object instanceof NoticeModelConfirmModel) {
            // Example: after template 7 is chosen, a confirm reply in state "1" switches state to
            // "0" and sends confirmModel("7"). That reply then arrives in state "0" and takes the
            // else branch.
            if (state.equals("1")) {
                state = "0";
                mPresenter.confirmModel(modelId);
            } else {
                mTitleEt.setText(((NoticeModelConfirmModel) object).getData().getTitle());
                content = ((NoticeModelConfirmModel) object).getData().getContent();
                // JavaScript is turned on so the script injected in onPageFinished can run.
                final WebSettings settings = mContentEt.getSettings();
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                settings.setJavaScriptEnabled(true);
                // After each page load, the script caps every img at the view's width and lets its
                // height scale.
                mContentEt.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        //调整图片的大小
                        mContentEt.loadUrl("javascript:(function(){" +
                                "var objs = document.getElementsByTagName('img'); " +
                                "for(var i=0;i<objs.length;i++)  " +
                                "{" +
                                "var img = objs[i];       " +
                                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                                "}" +
                                "})()");
                    }
                });
                // Loads the content string itself as HTML; the image script runs when this load
                // finishes.
                mContentEt.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                titleBg = ((NoticeModelConfirmModel) object).getData().getTitle_bg();
                Glide.with(mContext).load(titleBg).into(mNoticeBg);
                // The preview button is shown only once there is loaded content to preview.
                mToSeeBtn.setVisibility(View.VISIBLE);
            }
        } else if (object instanceof HttpSuccessNoticeModel) {
            // A plain success reply asks modelCache again with the current state, so its answer
            // lands in the branches above.
            mPresenter.modelCache(state);
        } else if (object instanceof NoticePublishModel) {
            Toast.makeText(mContext, ((NoticePublishModel) object).getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the presenter's HTTP work before the activity goes away.
        mPresenter.closeHttp();
        super.onDestroy();
    }
}
