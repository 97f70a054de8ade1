package com.twitter.app.timeline.di.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * The view graph of an activity that shows a generic timeline; the timeline screens' view graphs extend it.
 */
@GraphAnnotation
public interface GenericTimelineActivityViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
}
