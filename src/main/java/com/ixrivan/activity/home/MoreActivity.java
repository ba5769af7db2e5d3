package com.ixrivan.activity.home;

import android.support.v7.app.AppCompatActivity;

// SKELETON
public class MoreActivity extends AppCompatActivity {
}
