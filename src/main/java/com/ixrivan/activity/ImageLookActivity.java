package com.ixrivan.activity;

import android.support.v7.app.AppCompatActivity;

// SKELETON
public class ImageLookActivity extends AppCompatActivity {
}
