/*
 * Declares the subscriptions settings activity, adding nothing to what ActivityBase provides.
 */
package com.twitter.feature.subscriptions.settings

import unnamed.ActivityBase

class SubscriptionsSettingsFragmentActivity : ActivityBase()
