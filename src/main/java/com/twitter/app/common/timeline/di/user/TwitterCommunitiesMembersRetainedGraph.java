/*
 * Empty annotated retained graph over CommunitiesMembersRetainedGraph, declaring no members of its
 * own.
 */
package com.twitter.app.common.timeline.di.user;

import com.twitter.communities.members.timeline.di.CommunitiesMembersRetainedGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TwitterCommunitiesMembersRetainedGraph extends CommunitiesMembersRetainedGraph {
}
