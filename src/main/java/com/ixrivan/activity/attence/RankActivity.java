package com.ixrivan.activity.attence;

import android.support.v7.app.AppCompatActivity;

// SKELETON
public class RankActivity extends AppCompatActivity {
}
