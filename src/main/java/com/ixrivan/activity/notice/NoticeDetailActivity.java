package com.ixrivan.activity.notice;

import android.view.View;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// SKELETON
public class NoticeDetailActivity extends AppCompatActivity {
    TextView mCenterText;
    RecyclerView mRecyclerView;
    RelativeLayout mReplaceRl;
    TextView mConfirmTv;
    ImageView mPraiseBtn;
    ImageView mShareBtn;
    TextView mBottomPraiseNum;
    EditText mReplaceEt;
    Button mAddCommentBtn;

    void click(View view) {
    }
}
