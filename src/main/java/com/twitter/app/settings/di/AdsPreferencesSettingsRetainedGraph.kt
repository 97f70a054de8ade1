/*
 * Declares a retained graph whose provider builds a default Graph, and a nested view graph whose
 * provider supplies the AdsPreferencesSettingsFragment shown under it.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.AdsPreferencesSettingsFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface AdsPreferencesSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface AdsPreferencesSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface AdsPreferencesSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface AdsPreferencesSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                // Each call constructs a new fragment, so callers never get back an earlier
                // instance.
                return AdsPreferencesSettingsFragment()
            }
        }
    }
}
