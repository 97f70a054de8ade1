/*
 * Activity for the tweet reaction timeline pager. It applies the current dark mode theme before
 * the base onCreate runs.
 */
package com.twitter.reactions.detail.pager

import android.os.Bundle
import unnamed.ActivityBase
import unnamed.DarkModeManager

class TweetReactionTimelinePagerActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        DarkModeManager.currentInstance().applyTheme(this)
        super.onCreate(savedInstanceState)
    }
}
