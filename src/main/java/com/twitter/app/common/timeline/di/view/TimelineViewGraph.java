/*
 * Empty annotated layer over BaseTimelineViewGraph that the blocked-users, reply-context and
 * communities view graphs extend.
 */
package com.twitter.app.common.timeline.di.view;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TimelineViewGraph extends BaseTimelineViewGraph {
}
