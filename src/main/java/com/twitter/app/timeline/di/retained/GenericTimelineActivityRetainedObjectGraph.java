package com.twitter.app.timeline.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * The retained graph of an activity that shows a generic timeline; the timeline screens' retained graphs extend it.
 */
@GraphAnnotation
public interface GenericTimelineActivityRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {
}
