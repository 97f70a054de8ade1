/*
 * SMS settings view graph; it adds nothing to the inherited legacy fragment-activity view graph.
 */
package com.twitter.notifications.settings.di.sms.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface SmsNotificationsSettingsViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
}
