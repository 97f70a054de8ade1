/*
 * Empty annotated retained graph that extends the communities tab retained graph unchanged.
 */
package com.twitter.app.common.timeline.di.user;

import com.twitter.communities.di.retained.CommunitiesTabRetainedGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TwitterCommunitiesTabRetainedGraph extends CommunitiesTabRetainedGraph {
}
