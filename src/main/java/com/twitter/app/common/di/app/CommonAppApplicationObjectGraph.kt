package com.twitter.app.common.di.app

import android.app.Application
import com.twitter.util.di.app.ApplicationObjectGraph
import com.twitter.util.di.app.ScytheAppApplicationObjectGraph
import unnamed.GraphAnnotation

/** The base application-level object graph. */
@GraphAnnotation
interface CommonAppApplicationObjectGraph : ScytheAppApplicationObjectGraph {
    /**
     * The boot value is an elapsed duration measured from the device's last boot, not a wall-clock
     * timestamp.
     */
    @GraphAnnotation.Builder
    interface Builder : ApplicationObjectGraph.Factory {
        /**
         * The time elapsed between the start of the device's most recent boot and now.
         */
        fun withElapsedTimeSinceBoot(timeElapsedSinceBoot: Long): Builder

        /** The application for which this object graph is being created. */
        fun withApplication(application: Application): Builder
    }
}
