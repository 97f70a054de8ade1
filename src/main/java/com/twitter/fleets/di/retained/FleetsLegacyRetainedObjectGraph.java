package com.twitter.fleets.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * The retained graph of the fleets row that the home timeline holds.
 */
@GraphAnnotation
public interface FleetsLegacyRetainedObjectGraph extends RetainedObjectGraph {
    @GraphAnnotation.Factory
    interface Factory {
    }
}
