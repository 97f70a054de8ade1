/*
 * Declares a graph interface that only extends RetainedObjectGraph.
 */
package com.twitter.explore.immersive.pager.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ExploreImmersivePagerRetainedObjectGraph : RetainedObjectGraph
