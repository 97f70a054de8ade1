/*
 * Declares a graph interface extending the base timeline retained graph, whose nested provider
 * builds the fragment's arguments from the extras of the incoming intent arguments.
 */
package com.twitter.explore.immersive.di.retained

import com.twitter.app.common.timeline.di.retained.BaseTimelineRetainedGraph
import unnamed.ExploreImmersiveFragment
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface ExploreImmersiveRetainedGraph : BaseTimelineRetainedGraph {

    interface ExtrasProvider {

        fun createRetainedArgs(arguments: IntentArgs): ExploreImmersiveFragment.ExploreImmersiveArgs {
            return ExploreImmersiveFragment.ExploreImmersiveArgs(arguments.extras)
        }
    }
}
