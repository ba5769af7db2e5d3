package com.ixrivan.activity.login;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

// SKELETON
public class LoginActivity extends AppCompatActivity {
    EditText mAccountEt;
    EditText mPwdEt;
    ImageView mInputPwdImg;
    ImageView mPwdOn;
    TextView mGetVcodeBtn;
    TextView mAppName;
    TextView mChangeLoginType;
    View mAgreeIcon;
    TextView mAgreeText;

    void click(View view) {
    }
}
