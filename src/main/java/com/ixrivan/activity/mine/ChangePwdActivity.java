/*
 * Takes the old password and a new one entered twice. It checks locally that the old and new
 * fields are filled and that the two new entries match, and only then sends old and new to
 * MinePresenter.changePwd. The reply arrives in onLoadComplete: an error leaves the form open with
 * a toast, and a success shows the server's message and closes the screen. The confirm field is
 * used only for the local comparison and is never sent.
 */
package com.ixrivan.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.presenter.ILoadPVListener;
import com.ixrivan.presenter.MinePresenter;

/**
 * Changes the password: the old one, and the new one typed twice. The server checks the old one.
 */
public class ChangePwdActivity extends AppCompatActivity implements ILoadPVListener {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.old_pwd)
    EditText mOldPwd;
    @BindView(R.id.new_pwd)
    EditText mNewPwd;
    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;
    private MinePresenter mPresenter;
    /**
     * The field initializer runs at construction, so this holds the activity itself, used as the
     * toast context.
     */
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("修改密码");
        // The presenter reports back to this activity through ILoadPVListener.onLoadComplete.
        mPresenter = new MinePresenter(this);
    }

    @OnClick({R.id.left_botton, R.id.submit_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
            case R.id.submit_btn:
                String oldPwd = mOldPwd.getText().toString();
                String newPwd = mNewPwd.getText().toString();
                // Only emptiness is checked, and nothing is trimmed, so a password of spaces
                // passes. An empty confirm field is caught by the equality test below whenever the
                // new password is filled.
                if (oldPwd.isEmpty() || newPwd.isEmpty()) {
                    Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (!newPwd.equals(mConfirmPwd.getText().toString())) {
                    Toast.makeText(mContext, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // A network call happens only after both checks pass, and the fields keep
                    // their text while it runs.
                    mPresenter.changePwd(oldPwd, newPwd);
                }
                break;
        }
    }

    @Override
    public void onLoadComplete(Object o) {
        // On failure the screen stays open, so the user can correct the entries and submit again.
        if (o instanceof HttpErrorModel) {
            Toast.makeText(mContext, ((HttpErrorModel) o).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (o instanceof HttpSuccessModel) {
            // The toast is shown before finish, and the screen closes only on a success reply.
            Toast.makeText(mContext, ((HttpSuccessModel) o).getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.closeHttp();
    }
}
