/*
 * Empty annotated retained graph extending JoinedCommunitiesRetainedGraph with no extra members.
 */
package com.twitter.app.common.timeline.di.user;

import com.twitter.communities.joined.di.JoinedCommunitiesRetainedGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TwitterJoinedCommunitiesRetainedGraph extends JoinedCommunitiesRetainedGraph {
}
