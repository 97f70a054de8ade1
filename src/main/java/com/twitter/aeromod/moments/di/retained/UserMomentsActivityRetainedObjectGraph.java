/*
 * Annotated retained-graph interface that extends the generic timeline activity retained graph and
 * adds no members.
 */
package com.twitter.aeromod.moments.di.retained;

import com.twitter.app.timeline.di.retained.GenericTimelineActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface UserMomentsActivityRetainedObjectGraph extends GenericTimelineActivityRetainedObjectGraph {
}
