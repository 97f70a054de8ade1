/*
 * Notification filters retained graph, declaring nothing beyond the common retained object graph.
 */
package com.twitter.notifications.settings.di.filters;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface NotificationFiltersRetainedObjectGraph extends RetainedObjectGraph {
}
