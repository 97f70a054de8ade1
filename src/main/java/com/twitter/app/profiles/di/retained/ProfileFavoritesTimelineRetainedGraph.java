/*
 * Declares a retained graph on the profile timeline base and nests a view graph extending the base
 * profile timeline view graph.
 */
package com.twitter.app.profiles.di.retained;

import com.twitter.app.profiles.di.view.BaseProfileTimelineViewGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileFavoritesTimelineRetainedGraph extends BaseProfileTimelineRetainedGraph {

    @GraphAnnotation
    interface ProfileFavoritesTimelineViewGraph extends BaseProfileTimelineViewGraph {
    }

}
