/*
 * Empty annotated graph for the profile media timeline; it inherits all bindings from
 * BaseProfileTimelineViewGraph.
 */
package com.twitter.app.profiles.di.view;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileMediaTimelineViewGraph extends BaseProfileTimelineViewGraph {
}
