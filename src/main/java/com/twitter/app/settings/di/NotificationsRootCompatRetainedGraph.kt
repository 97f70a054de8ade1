/*
 * Declares a retained graph that builds a default Graph, and a view graph whose provider creates
 * this screen's fragment.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.FilterPreferencesFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface NotificationsRootCompatRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {
    interface NotificationsRootCompatRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface NotificationsRootCompatViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface NotificationsRootCompatViewGraphProvider {
            fun createFragment(): Fragment {
                // The notifications root is served by FilterPreferencesFragment, whose name does
                // not match the graph's; a new instance is built per call.
                return FilterPreferencesFragment()
            }
        }
    }
}
