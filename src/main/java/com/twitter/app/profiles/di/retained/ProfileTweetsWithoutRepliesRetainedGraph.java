/*
 * Declares a retained graph on the profile timeline base and nests a view graph that extends the
 * tweets timeline view graph unchanged.
 */
package com.twitter.app.profiles.di.retained;

import com.twitter.app.profiles.di.view.ProfileTweetsTimelineViewGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileTweetsWithoutRepliesRetainedGraph extends BaseProfileTimelineRetainedGraph {

    @GraphAnnotation
    interface ProfileTweetsWithoutRepliesViewGraph extends ProfileTweetsTimelineViewGraph {
    }
}
