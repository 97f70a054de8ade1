/*
 * Push settings retained graph; it adds nothing to the inherited legacy fragment-activity retained
 * graph.
 */
package com.twitter.notifications.settings.di.push.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface PushNotificationsSettingsRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {
}
