/*
 * Empty annotated communities tab view graph built on TimelineViewGraph.
 */
package com.twitter.app.common.timeline.di.view;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface CommunitiesTabViewGraph extends TimelineViewGraph {
}
