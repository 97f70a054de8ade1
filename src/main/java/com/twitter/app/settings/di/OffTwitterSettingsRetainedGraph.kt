/*
 * Retained and view graphs for the off-Twitter settings screen. The retained provider returns a
 * Graph built with no options set, and the view provider constructs a new
 * OffTwitterSettingsFragment on each call, so nothing carries over between calls.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.OffTwitterSettingsFragment

@GraphAnnotation
interface OffTwitterSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface OffTwitterSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface OffTwitterSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface OffTwitterSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                return OffTwitterSettingsFragment()
            }
        }
    }
}
