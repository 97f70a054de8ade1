/*
 * Email settings view graph; it adds nothing to the inherited legacy fragment-activity view graph.
 */
package com.twitter.notifications.settings.di.email.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface EmailNotificationsSettingsViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
}
