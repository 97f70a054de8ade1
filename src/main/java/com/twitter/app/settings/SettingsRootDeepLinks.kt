/*
 * Builds the intent that opens the settings root from a deep link, by handing
 * IntentFactory.createUserIntent a lambda that calls buildSettingsIntent.
 */
package com.twitter.app.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.ActivityArgsIntentFactory
import unnamed.IntentFactory
import unnamed.SettingsCompatActivityArgs

object SettingsRootDeepLinks {
    @JvmStatic
    fun deepLinkToSettings(context: Context, extras: Bundle): Intent {
        return IntentFactory.createUserIntent(context) { buildSettingsIntent(context) }
    }

    private fun buildSettingsIntent(context: Context): Intent {
        // Delegates to the shared ActivityArgsIntentFactory instance, passing newly built default
        // SettingsCompatActivityArgs.
        return ActivityArgsIntentFactory.get().createIntent(context, SettingsCompatActivityArgs())
    }
}
