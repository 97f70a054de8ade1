/*
 * Notifications tab retained graph, declaring nothing beyond the common retained object graph.
 */
package com.twitter.notifications.timeline.tab.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface NotificationsTabRetainedObjectGraph extends RetainedObjectGraph {
}
