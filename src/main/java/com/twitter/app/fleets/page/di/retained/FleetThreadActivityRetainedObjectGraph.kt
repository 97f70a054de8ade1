/*
 * Creates retained objects for the fleet thread activity: a customizable camera retained graph
 * built from an injected builder, and a camera configuration graph.
 */
package com.twitter.app.fleets.page.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import com.twitter.camera.configuration.customizable.CustomizableCameraRetainedObjectGraph
import java.util.UUID
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.ViewLifecycle2

/**
 * Retained objects of the fleet thread activity graph
 */
@GraphAnnotation
interface FleetThreadActivityRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface ThreadRetainedBindings {
        fun createCustomizableCameraGraph(
            builder: CustomizableCameraRetainedObjectGraph.Builder,
            viewLifeCycle: ViewLifecycle2,
            retainedKey: UUID
        ): CustomizableCameraRetainedObjectGraph {
            // All setters run before build. The camera graph shares this activity's retained key
            // and view lifecycle, but it gets empty intent arguments instead of the activity's
            // own.
            builder.retainedKey(retainedKey)
            builder.retainedArguments(IntentArgs.EMPTY)
            builder.viewLifecycle(viewLifeCycle)
            return builder.build()
        }

        fun createCameraConfig(): Graph {
            // Builds a new configuration on each call, enabled, with both auto start and
            // persistence turned off.
            return Graph
                .Builder()
                .setMode(0)
                .setEnabled(true)
                .setAutoStart(false)
                .setPersistent(false)
                .build()
        }
    }
}
