/*
 * Empty annotated retained graph extending SuggestedCommunitiesRetainedGraph, adding nothing of
 * its own.
 */
package com.twitter.app.common.timeline.di.user;

import com.twitter.communities.suggested.di.SuggestedCommunitiesRetainedGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TwitterSuggestedCommunitiesRetainedGraph extends SuggestedCommunitiesRetainedGraph {
}
