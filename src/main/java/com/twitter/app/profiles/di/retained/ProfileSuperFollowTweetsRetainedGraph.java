/*
 * Declares a retained graph on the profile timeline base and nests a view graph reusing the tweets
 * timeline view graph.
 */
package com.twitter.app.profiles.di.retained;

import com.twitter.app.profiles.di.view.ProfileTweetsTimelineViewGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileSuperFollowTweetsRetainedGraph extends BaseProfileTimelineRetainedGraph {

    @GraphAnnotation
    interface ProfileSuperFollowTweetsViewGraph extends ProfileTweetsTimelineViewGraph {
    }
}
