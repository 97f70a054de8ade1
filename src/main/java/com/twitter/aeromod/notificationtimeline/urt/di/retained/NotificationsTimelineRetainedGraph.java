package com.twitter.aeromod.notificationtimeline.urt.di.retained;

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph;

import unnamed.GraphAnnotation;

/**
 * The retained object graph specifically for notifications timeline using the common interface.
 */
@GraphAnnotation
public interface NotificationsTimelineRetainedGraph extends TimelineRetainedGraph {}
