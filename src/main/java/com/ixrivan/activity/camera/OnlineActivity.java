package com.ixrivan.activity.camera;

import android.support.v7.app.AppCompatActivity;

// SKELETON
public class OnlineActivity extends AppCompatActivity {
}
