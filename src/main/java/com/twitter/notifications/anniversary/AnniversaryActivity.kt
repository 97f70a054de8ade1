/*
 * Activity that applies the current dark mode theme before the base activity sets itself up.
 */
package com.twitter.notifications.anniversary

import android.os.Bundle
import unnamed.ActivityBase
import unnamed.DarkModeManager

class AnniversaryActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        DarkModeManager.currentInstance().applyTheme(this)
        super.onCreate(savedInstanceState)
    }
}
