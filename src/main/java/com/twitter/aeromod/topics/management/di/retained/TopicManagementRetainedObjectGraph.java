package com.twitter.aeromod.topics.management.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Adds nothing to the base retained graph; it exists only as this screen's own graph type.
 */
@GraphAnnotation
public interface TopicManagementRetainedObjectGraph
        extends TwitterFragmentActivityRetainedObjectGraph {}
