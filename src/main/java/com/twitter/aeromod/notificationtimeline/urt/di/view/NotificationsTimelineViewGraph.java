package com.twitter.aeromod.notificationtimeline.urt.di.view;

import com.twitter.app.common.timeline.di.view.TimelineViewGraph;

import unnamed.GraphAnnotation;

/**
 * The view object graph specifically for notifications timeline using the common interface.
 */
@GraphAnnotation
public interface NotificationsTimelineViewGraph extends TimelineViewGraph {}
