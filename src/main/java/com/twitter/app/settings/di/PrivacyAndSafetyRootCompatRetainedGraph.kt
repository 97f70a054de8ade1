/*
 * Declares the graphs for the privacy and safety root screen. The retained provider builds a
 * default Graph, and the nested view provider makes a PrivacyAndSafetySettingsFragment.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.PrivacyAndSafetySettingsFragment

@GraphAnnotation
interface PrivacyAndSafetyRootCompatRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {
    interface PrivacyAndSafetyRootCompatRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface PrivacyAndSafetyRootCompatViewGraph : BaseSettingsFragmentActivityViewGraph {
        interface PrivacyAndSafetyRootCompatViewGraphProvider {
            fun createFragment(): Fragment {
                // A new fragment is returned on every call; the provider keeps no reference to it.
                return PrivacyAndSafetySettingsFragment()
            }
        }
    }
}
