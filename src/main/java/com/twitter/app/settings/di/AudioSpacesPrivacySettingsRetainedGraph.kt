/*
 * Declares the retained and view graphs for the audio spaces privacy screen. The retained provider
 * builds a default Graph, and the view provider creates the fragment.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.SpacesPreferencesFragment

@GraphAnnotation
interface AudioSpacesPrivacySettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface AudioSpacesPrivacySettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface AudioSpacesPrivacySettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface AudioSpacesPrivacySettingsViewGraphProvider {

            fun createFragment(): Fragment {
                // The fragment class here is SpacesPreferencesFragment, so its name does not
                // follow the graph's name; a new one is made per call.
                return SpacesPreferencesFragment()
            }
        }
    }
}
