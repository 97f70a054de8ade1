package com.twitter.feature.twitterblue.settings.tabcustomization

import android.os.Bundle

import unnamed.ActivityBase

/**
 * Closes itself as soon as it is created.
 */
class TabCustomizationActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs before finish() so the base class completes its setup first.
        super.onCreate(savedInstanceState)
        finish()
    }
}
