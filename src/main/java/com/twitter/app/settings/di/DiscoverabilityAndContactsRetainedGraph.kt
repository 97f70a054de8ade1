/*
 * Provides the graphs for discoverability and contacts settings. The retained provider returns
 * Graph.Builder().build() with no options, and the nested view provider constructs a new
 * DiscoverabilityAndContactsSettingsFragment each time it is asked, with nothing shared between
 * the two providers.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.DiscoverabilityAndContactsSettingsFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface DiscoverabilityAndContactsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface DiscoverabilityAndContactsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface DiscoverabilityAndContactsViewGraph : BaseSettingsFragmentActivityViewGraph {
        interface DiscoverabilityAndContactsViewGraphProvider {
            fun createFragment(): Fragment {
                return DiscoverabilityAndContactsSettingsFragment()
            }
        }
    }
}
