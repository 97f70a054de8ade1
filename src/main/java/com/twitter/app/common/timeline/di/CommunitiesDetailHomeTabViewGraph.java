/*
 * Annotated view graph for the communities detail home tab that adds nothing to TimelineViewGraph.
 */
package com.twitter.app.common.timeline.di;

import com.twitter.app.common.timeline.di.view.TimelineViewGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface CommunitiesDetailHomeTabViewGraph extends TimelineViewGraph {
}
