/*
 * Declares retained and view graph interfaces for a settings screen; the retained factory builds a
 * Graph with nothing set on its builder, while the view factory returns a new
 * SensitiveMediaSettingsFragment.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.SensitiveMediaSettingsFragment

@GraphAnnotation
interface YourTweetsSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {
    interface RetainedGraphFactory {
        fun buildRetainedGraph(): Graph =
            Graph.Builder()
                .build()
    }

    @GraphAnnotation
    interface YourTweetsSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {
        interface ViewGraphFactory {
            fun createFragment(): Fragment = SensitiveMediaSettingsFragment()
        }
    }
}
