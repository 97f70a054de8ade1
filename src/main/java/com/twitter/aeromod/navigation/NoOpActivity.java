package com.twitter.aeromod.navigation;

import android.os.Bundle;

import unnamed.HostActivity;

/**
 * A no-operation activity that does nothing but finish immediately.
 */
public class NoOpActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run before finish(); Android throws if it is skipped.
        finish();
    }
}
