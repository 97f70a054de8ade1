/*
 * Empty annotated graph type that extends TimelineViewGraph and serves as the shared parent of the
 * profile timeline graphs.
 */
package com.twitter.app.profiles.di.view;

import com.twitter.app.common.timeline.di.view.TimelineViewGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface BaseProfileTimelineViewGraph extends TimelineViewGraph {
}
