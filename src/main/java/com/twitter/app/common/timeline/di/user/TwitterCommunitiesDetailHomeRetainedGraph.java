/*
 * Empty annotated retained graph that extends the communities detail home retained graph without
 * adding members.
 */
package com.twitter.app.common.timeline.di.user;

import com.twitter.communities.detail.di.retained.CommunitiesDetailHomeRetainedGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TwitterCommunitiesDetailHomeRetainedGraph extends CommunitiesDetailHomeRetainedGraph {
}
