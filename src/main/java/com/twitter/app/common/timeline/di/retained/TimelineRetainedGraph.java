/*
 * Empty annotated layer over BaseTimelineRetainedGraph that the blocked-users and reply-context
 * retained graphs extend.
 */
package com.twitter.app.common.timeline.di.retained;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TimelineRetainedGraph extends BaseTimelineRetainedGraph {
}
