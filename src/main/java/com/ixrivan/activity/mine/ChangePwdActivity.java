package com.ixrivan.activity.mine;

import android.support.v7.app.AppCompatActivity;

// SKELETON
public class ChangePwdActivity extends AppCompatActivity {
}
