/*
 * Declares the app icon settings activity, adding nothing to what ActivityBase provides.
 */
package com.twitter.feature.subscriptions.settings.appicon

import unnamed.ActivityBase

class AppIconSettingsActivity : ActivityBase()
