package com.ixrivan.activity.message;

import android.support.v7.app.AppCompatActivity;

// SKELETON
public class MessageListActivity extends AppCompatActivity {
}
