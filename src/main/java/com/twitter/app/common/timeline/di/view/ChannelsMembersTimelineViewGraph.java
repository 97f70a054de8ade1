/*
 * Empty annotated view graph for channel members over the generic timeline view graph.
 */
package com.twitter.app.common.timeline.di.view;

import com.twitter.timeline.generic.view.GenericTimelineViewGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ChannelsMembersTimelineViewGraph extends GenericTimelineViewGraph {
}
