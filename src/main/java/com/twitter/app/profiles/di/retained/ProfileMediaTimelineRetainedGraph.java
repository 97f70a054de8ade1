/*
 * Declares an annotated retained graph adding nothing to the profile timeline base.
 */
package com.twitter.app.profiles.di.retained;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileMediaTimelineRetainedGraph extends BaseProfileTimelineRetainedGraph {
}
