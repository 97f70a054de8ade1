/*
 * Notifications tab view graph, declaring nothing beyond the common view graph.
 */
package com.twitter.notifications.timeline.tab.di;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface NotificationsTabViewObjectGraph extends ViewObjectGraph {
}
