/*
 * Declares retained and view graph interfaces for a settings screen: the retained factory builds a
 * Graph from an unconfigured builder, and the view factory returns a new YourAccountFragment on
 * each call.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.YourAccountFragment

@GraphAnnotation
interface YourAccountRootCompatRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {
    interface RetainedGraphFactory {
        fun buildRetainedGraph(): Graph =
            Graph.Builder()
                .build()
    }

    @GraphAnnotation
    interface YourAccountRootCompatViewGraph : BaseSettingsFragmentActivityViewGraph {
        interface ViewGraphFactory {
            fun createFragment(): Fragment = YourAccountFragment()
        }
    }
}
