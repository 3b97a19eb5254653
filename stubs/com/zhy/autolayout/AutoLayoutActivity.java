package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the AutoLayout library's activity base (the library is not served). The app's
 * screens only need it to be an AppCompatActivity; their layouts are written in dp.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
