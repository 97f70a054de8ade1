/*
 * Declares an annotated retained graph that inherits everything from the profile timeline base.
 */
package com.twitter.app.profiles.di.retained;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileTweetsTimelineRetainedGraph extends BaseProfileTimelineRetainedGraph {
}
