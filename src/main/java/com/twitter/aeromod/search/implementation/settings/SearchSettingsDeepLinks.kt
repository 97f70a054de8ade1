/*
 * Builds the search settings deep link. A private helper creates an Intent from default
 * SearchSettingsActivityArgs, and the public entry passes that helper as a lambda to
 * IntentFactory.createUserIntent.
 */
package com.twitter.aeromod.search.implementation.settings

import android.content.Context
import android.content.Intent
import unnamed.ActivityArgsIntentFactory
import unnamed.IntentFactory
import unnamed.SearchSettingsActivityArgs

/**
 * Deep links into search settings
 */
object SearchSettingsDeepLinks {
    private fun createSettingsIntent(context: Context): Intent =
        ActivityArgsIntentFactory.instance().create(context, SearchSettingsActivityArgs())

    @JvmStatic
    fun deepLinkToSearchSettings(context: Context): Intent = IntentFactory.createUserIntent(context) { createSettingsIntent(context) }
}
