/*
 * Declares the image activity's retained graph and its nested view graph. A defaults interface
 * builds the screen configuration from the image content layout.
 */
package com.twitter.profiles.navigation

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.ImageActivityLayout

@GraphAnnotation
interface ImageActivityRetainedGraph : TwitterFragmentActivityRetainedObjectGraph {

    @GraphAnnotation
    interface ImageActivityViewGraph : TwitterFragmentActivityViewObjectGraph

    interface ImageActivityDefaults {
        fun provideConfig(): Graph {
            // The config shows the image layout with the toolbar and search both turned off. The
            // flags value is set as given.
            return Graph.Builder().setContentLayout(ImageActivityLayout.content).setToolbarEnabled(false).setSearchEnabled(false).setFlags(6).build()
        }
    }
}
