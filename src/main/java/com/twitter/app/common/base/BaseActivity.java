package com.twitter.app.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base for its screens; the action bar and delegate come from AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
