/*
 * Declares a dependency graph for a customizable camera. It extends the shared camera retained
 * graph, is built through its own builder, and exposes the builder for the matching view-level
 * graph.
 */
package com.twitter.camera.configuration.customizable

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.camera.di.retained.CameraRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CustomizableCameraRetainedObjectGraph : CameraRetainedObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : RetainedObjectGraph.RetainedObjectGraphBuilder {
        fun build(): CustomizableCameraRetainedObjectGraph
    }

    /**
     * Gives callers the builder for the view-level graph that sits under this retained graph.
     */
    val viewObjectGraphBuilder: CustomizableCameraViewObjectGraph.Builder
}
