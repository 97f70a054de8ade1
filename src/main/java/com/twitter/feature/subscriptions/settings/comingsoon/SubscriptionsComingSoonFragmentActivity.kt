/*
 * Empty ActivityBase subclass; all of its behavior is inherited.
 */
package com.twitter.feature.subscriptions.settings.comingsoon

import unnamed.ActivityBase

class SubscriptionsComingSoonFragmentActivity : ActivityBase()
