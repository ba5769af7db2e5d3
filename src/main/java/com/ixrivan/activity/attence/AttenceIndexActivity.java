/*
 * Shows an attendance screen titled with the cached user name plus a fixed suffix, with a back
 * button that closes it. Views are bound through ButterKnife, and an AttencePresenter is created
 * with this activity as its ILoadPVListener. onLoadComplete reacts to the reply's runtime type: an
 * error model's message is toasted, a success model's message is toasted and the screen closes,
 * and a CardStudentModel leaves the screen unchanged.
 */
package com.ixrivan.activity.attence;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.CardStudentModel;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.presenter.AttencePresenter;
import com.ixrivan.presenter.ILoadPVListener;

public class AttenceIndexActivity extends AppCompatActivity implements ILoadPVListener {

    @BindView(R.id.center_text)
    TextView mCenterText;
    private AttencePresenter mPresenter;
    /**
     * Holds the activity itself, used as the context for toasts.
     */
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attence_index);
        initUI();
        initApi();
    }

    private void initUI() {
        // Must run before mCenterText is used below, since the field stays null until binding.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,  Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);

        // If the cache returns null, string concatenation shows the text null before the suffix.
        mCenterText.setText(CacheUtils.getInstance().loadCache(StaticDataUtils.userName)+"同学考勤");
    }

    private void initApi() {
        mPresenter = new AttencePresenter(this);

    }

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
        if (obj instanceof HttpErrorModel) {
            Toast.makeText(mContext,((HttpErrorModel) obj).getMsg(),Toast.LENGTH_SHORT).show();
        } else if (obj instanceof CardStudentModel) {

        } else if (obj instanceof HttpSuccessModel) {

            Toast.makeText(mContext,((HttpSuccessModel) obj).getMsg(),Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
