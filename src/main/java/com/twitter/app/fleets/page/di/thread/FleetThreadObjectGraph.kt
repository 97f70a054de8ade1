/*
 * Declares the graph for a fleet thread, built from a release completable and any media that is
 * already selected. It hands out a builder for composer item graphs and the set of items it
 * contributes.
 */
package com.twitter.app.fleets.page.di.thread

import com.twitter.app.fleets.page.di.item.ComposerFleetObjectGraph
import unnamed.CompletableAction
import unnamed.GraphAnnotation
import unnamed.Media
import unnamed.MediaFile
import unnamed.ObjectGraphBase

@GraphAnnotation
interface FleetThreadObjectGraph : ObjectGraphBase {

    /**
     * Builder for a [FleetThreadObjectGraph].
     */
    @GraphAnnotation.Builder
    interface ThreadBuilder {
        fun build(): FleetThreadObjectGraph
        fun releaseCompletable(
            releaseCompletable: CompletableAction
        ): ThreadBuilder
        fun existingSelectedMedia(existingSelectedMedia: List<Media<out MediaFile>>): ThreadBuilder
    }

    /**
     * Returns a builder rather than a graph, so each composer item can be given its own view
     * holder and adapter item before build.
     */
    fun getComposerGraph(): ComposerFleetObjectGraph.Builder
    fun getItems(): Set<Any>
}
