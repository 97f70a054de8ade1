/*
 * Empty annotated retained graph built directly on GenericTimelineRetainedGraph, with no added
 * members.
 */
package com.twitter.app.common.timeline.generic.di.retained;

import com.twitter.timeline.generic.retained.GenericTimelineRetainedGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface LegacyGenericTimelineRetainedGraph extends GenericTimelineRetainedGraph {
}
