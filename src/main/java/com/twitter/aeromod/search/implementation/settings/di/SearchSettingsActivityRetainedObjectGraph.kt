/*
 * Declares the search settings retained graph. Unlike the other search retained modules, its
 * options use migration level 12 and turn release-completable-on-destroy off. It keeps
 * own-object-graph sequential value 0.
 */
package com.twitter.aeromod.search.implementation.settings.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface SearchSettingsActivityRetainedObjectGraph :
    TwitterFragmentActivityRetainedObjectGraph {

    interface SearchSettingsRetainedModule {

        fun createRetainedOptions(): Graph {
            return Graph.Builder()
                .setMigrationLevel(12)
                .setReleaseCompletableOnDestroy(false)
                .setOwnObjectGraphSequential(0)
                .build()
        }
    }
}
