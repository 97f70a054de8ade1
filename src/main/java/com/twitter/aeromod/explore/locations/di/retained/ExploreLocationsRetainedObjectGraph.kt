package com.twitter.aeromod.explore.locations.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

/**
 * Retained-scope graph for explore locations; adds nothing beyond RetainedObjectGraph.
 */
@GraphAnnotation
interface ExploreLocationsRetainedObjectGraph : RetainedObjectGraph
