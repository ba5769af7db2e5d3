/*
 * Runs sign-in in two modes toggled by isCodeLogin. Password mode masks the second field; code
 * mode makes it numeric and shows a send-code button. click(View) dispatches taps, and login()
 * checks the inputs before calling CommonPresenter, whose replies arrive in onLoadComplete. A
 * success reply to sendCode starts a 60-second countdown on the send button. A LoginModel reply
 * stores the token and profile in CacheUtils, opens HomeActivity and closes this screen.
 */
package com.ixrivan.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.activity.home.HomeActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;
import com.ixrivan.model.HttpErrorModel;
import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.LoginModel;
import com.ixrivan.presenter.CommonPresenter;
import com.ixrivan.presenter.ILoadPVListener;

/** Sign-in by account and password, or by a code the server sends to the account by SMS. */
public class LoginActivity extends AppCompatActivity implements ILoadPVListener {
    EditText mAccountEt;
    EditText mPwdEt;
    ImageView mInputPwdImg;
    ImageView mPwdOn;
    TextView mGetVcodeBtn;
    TextView mAppName;
    TextView mChangeLoginType;
    View mAgreeIcon;
    TextView mAgreeText;

    private Context mContext = this;
    private CommonPresenter mPresenter;
    /**
     * false means password mode. The switch link toggles it, and the forgotten-password button
     * forces it to true.
     */
    private boolean isCodeLogin;
    /**
     * Whether the password is shown in plain text; every mode change resets it to hidden.
     */
    private boolean isPwdShow;
    /**
     * State of the agreement checkbox; login() sends nothing while it is false.
     */
    private boolean isAgree;
    /**
     * Non-null only while a countdown runs; the error branch uses it to decide whether to
     * re-enable the send button.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mPresenter = new CommonPresenter(this);
        mAppName.setText(R.string.app_name);
        mAgreeText.setText("我已阅读并同意《用户协议》和《隐私政策》");
        showLoginType();
    }

    private void showLoginType() {
        // Text typed in the previous mode no longer fits, so it is cleared. The show flag also
        // resets to match the masked password input type set below.
        mPwdEt.setText("");
        isPwdShow = false;
        mPwdEt.setHint(isCodeLogin ? "请输入验证码" : "请输入密码");
        mPwdEt.setInputType(isCodeLogin ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mInputPwdImg.setImageResource(isCodeLogin ? android.R.drawable.ic_dialog_email : android.R.drawable.ic_lock_lock);
        mPwdOn.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
        mGetVcodeBtn.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
        mChangeLoginType.setText(isCodeLogin ? "密码登录" : "验证码登录");
    }

    void click(View view) {
        switch (view.getId()) {
            case R.id.main_view:
                Utils.closeInputPad(this);
                break;
            case R.id.account_del_btn:
                mAccountEt.setText("");
                break;
            case R.id.pwd_on:
                isPwdShow = !isPwdShow;
                mPwdEt.setTransformationMethod(isPwdShow ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Setting the transformation can move the cursor, so it is put back at the end of
                // the text.
                mPwdEt.setSelection(mPwdEt.length());
                mPwdOn.setSelected(isPwdShow);
                break;
            case R.id.agree_icon:
                isAgree = !isAgree;
                ((ImageView) mAgreeIcon).setImageResource(isAgree ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.checkbox_off_background);
                break;
            case R.id.change_login_type:
                isCodeLogin = !isCodeLogin;
                showLoginType();
                break;
            case R.id.forget_pwd_btn:
                // A forgotten password switches to code sign-in; pressing it again in code mode
                // keeps code mode.
                isCodeLogin = true;
                showLoginType();
                break;
            case R.id.get_vcode_btn:
                String mobile = mAccountEt.getText().toString().trim();
                if (mobile.equals("")) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The button is disabled at once so repeated taps do not send several codes. A
                    // success reply then runs the countdown, and an error re-enables the button.
                    mGetVcodeBtn.setEnabled(false);
                    mPresenter.sendCode(mobile);
                }
                break;
            case R.id.login_btn:
                login();
                break;
        }
    }

    private void login() {
        String account = mAccountEt.getText().toString().trim();
        String pwd = mPwdEt.getText().toString().trim();
        // The checks run in order (account, then code or password, then agreement), and only the
        // first failure is shown.
        if (account.equals("")) {
            Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
        } else if (pwd.equals("")) {
            Toast.makeText(mContext, isCodeLogin ? "请输入验证码" : "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (!isAgree) {
            Toast.makeText(mContext, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
        } else {
            Utils.closeInputPad(this);
            if (isCodeLogin) {
                // In code mode the typed code is sent in place of a password.
                mPresenter.loginByCode(account, pwd);
            } else {
                mPresenter.login(account, pwd);
            }
        }
    }

    private void startCountDown() {
        // 60 seconds in total with a tick each second. For example, with 42700 ms left the button
        // shows "42秒后重发".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetVcodeBtn.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // The timer is cleared before the button is re-enabled, so a later error also
                // finds no timer and leaves the button usable.
                mTimer = null;
                mGetVcodeBtn.setEnabled(true);
                mGetVcodeBtn.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void onLoadComplete(Object o) {
        if (o instanceof HttpErrorModel) {
            // An error during a countdown keeps the button disabled; with no countdown running,
            // for example after a failed sendCode, it becomes enabled again.
            mGetVcodeBtn.setEnabled(mTimer == null);
            Toast.makeText(mContext, ((HttpErrorModel) o).getMsg(), Toast.LENGTH_SHORT).show();
        } else if (o instanceof HttpSuccessModel) {
            // The only success-message reply on this screen answers sendCode, so it always starts
            // the countdown.
            Toast.makeText(mContext, ((HttpSuccessModel) o).getMsg(), Toast.LENGTH_SHORT).show();
            startCountDown();
        } else if (o instanceof LoginModel) {
            LoginModel.DataBean user = ((LoginModel) o).getData();
            CacheUtils cache = CacheUtils.getInstance();
            cache.saveCache(StaticDataUtils.accessToken, user.getToken());
            cache.saveCache(StaticDataUtils.account, user.getAccount());
            // The account is stored under both the account key and the userAccount key.
            cache.saveCache(StaticDataUtils.userAccount, user.getAccount());
            cache.saveCache(StaticDataUtils.userName, user.getName());
            cache.saveCache(StaticDataUtils.schoolName, user.getSchool_name());
            cache.saveCache(StaticDataUtils.userAlias, user.getAlias());
            cache.saveCache(StaticDataUtils.userHeadPic, user.getHead_pic());
            cache.saveCache(StaticDataUtils.currentStudentId, user.getStudent_id());
            startActivity(new Intent(mContext, HomeActivity.class));
            // finish() removes the sign-in screen, so Back from the home screen does not return
            // here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.closeHttp();
        if (mTimer != null) {
            // Cancelling stops ticks that would otherwise keep writing to the button after the
            // screen is destroyed.
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
