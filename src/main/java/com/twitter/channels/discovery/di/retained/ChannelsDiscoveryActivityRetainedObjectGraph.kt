/*
 * Supplies the retained graph for channel discovery. Its one binding is an options object built
 * with the same flag, enabled and mode values as the channel details graph.
 */
package com.twitter.channels.discovery.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.Graph

@GraphAnnotation
interface ChannelsDiscoveryActivityRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface ProvidesModule {

        fun provideRetainedOptions(): Graph =
            Graph.Builder()
                .setFlags(6)
                .setEnabled(false)
                .setMode(0)
                .build()
    }
}
