/*
 * Declares the retained and view graphs for location information settings. The retained provider
 * builds a bare Graph, and the view provider creates the fragment.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.LocationSettingsFragment

@GraphAnnotation
interface LocationInformationSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {
    interface LocationInformationSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface LocationInformationSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface LocationInformationSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                // The fragment is LocationSettingsFragment, a shorter name than the graph's; a
                // fresh one comes back each call.
                return LocationSettingsFragment()
            }
        }
    }
}
