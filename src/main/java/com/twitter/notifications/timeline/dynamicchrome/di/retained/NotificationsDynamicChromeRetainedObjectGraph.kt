/*
 * Retained object graph for the notifications dynamic chrome fragment, adding nothing to its
 * parent.
 */
package com.twitter.notifications.timeline.dynamicchrome.di.retained

import com.twitter.app.chrome.di.retained.DynamicChromeFragmentRetainedObjectGraph
import unnamed.GraphObject

@GraphObject
interface NotificationsDynamicChromeRetainedObjectGraph : DynamicChromeFragmentRetainedObjectGraph
