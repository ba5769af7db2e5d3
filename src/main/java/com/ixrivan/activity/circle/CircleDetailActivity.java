package com.ixrivan.activity.circle;

import android.view.View;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

// SKELETON
public class CircleDetailActivity extends AppCompatActivity {
    TextView mCenterText;
    RecyclerView mRecyclerView;
    EditText mReplaceEt;
    LinearLayout mReplaceLv;
    Button mAddCommentBtn;

    void click(View view) {
    }
}
