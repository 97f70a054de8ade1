/*
 * View-scope dependency graph for the generic timeline; it adds nothing to the base view graph.
 */
package com.twitter.timeline.generic.view;

import com.twitter.app.common.timeline.di.view.BaseTimelineViewGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface GenericTimelineViewGraph extends BaseTimelineViewGraph {

}
