/*
 * Empty annotated view graph built directly on GenericTimelineViewGraph, adding nothing.
 */
package com.twitter.app.common.timeline.generic.di.view;

import com.twitter.timeline.generic.view.GenericTimelineViewGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface LegacyGenericTimelineViewGraph extends GenericTimelineViewGraph {
}
