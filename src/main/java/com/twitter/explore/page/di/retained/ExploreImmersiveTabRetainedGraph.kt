/*
 * A retained graph for the immersive tab that adds nothing to the inherited immersive retained
 * graph.
 */
package com.twitter.explore.page.di.retained

import com.twitter.explore.immersive.di.retained.ExploreImmersiveRetainedGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ExploreImmersiveTabRetainedGraph : ExploreImmersiveRetainedGraph
