/*
 * View object graph for the notifications dynamic chrome fragment, with no members beyond its
 * parent.
 */
package com.twitter.notifications.timeline.dynamicchrome.di.view

import com.twitter.app.chrome.di.view.DynamicChromeFragmentViewObjectGraph
import unnamed.GraphObject

@GraphObject
interface NotificationsDynamicChromeViewObjectGraph : DynamicChromeFragmentViewObjectGraph
