/*
 * Annotated view-graph interface that extends the generic timeline activity view graph and adds no
 * members.
 */
package com.twitter.aeromod.moments.di.view;

import com.twitter.app.timeline.di.view.GenericTimelineActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface UserMomentsActivityViewObjectGraph extends GenericTimelineActivityViewObjectGraph {
}
