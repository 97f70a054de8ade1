package com.twitter.aeromod.liveevent.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Provides object dependencies for the Live Event Landing screen that should be retained between
 * configuration changes.
 */
@GraphAnnotation
public abstract interface LiveEventLandingRetainedObjectGraph
        extends TwitterFragmentActivityRetainedObjectGraph {
}
