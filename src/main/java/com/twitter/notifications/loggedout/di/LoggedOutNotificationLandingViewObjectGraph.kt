package com.twitter.notifications.loggedout.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

/**
 * Adds nothing to the parent
 * [com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph].
 */

@GraphAnnotation
interface LoggedOutNotificationLandingViewObjectGraph : TwitterFragmentActivityViewObjectGraph
