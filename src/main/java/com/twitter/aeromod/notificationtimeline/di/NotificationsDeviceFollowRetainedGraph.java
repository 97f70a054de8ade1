/*
 * Pairs two annotated graphs that add no members: a retained graph extending the generic timeline
 * activity retained graph, and a nested view graph extending its view counterpart.
 */
package com.twitter.aeromod.notificationtimeline.di;

import com.twitter.app.timeline.di.retained.GenericTimelineActivityRetainedObjectGraph;
import com.twitter.app.timeline.di.view.GenericTimelineActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface NotificationsDeviceFollowRetainedGraph extends GenericTimelineActivityRetainedObjectGraph {

    @GraphAnnotation
    interface NotificationsDeviceFollowViewGraph extends GenericTimelineActivityViewObjectGraph {}
}
