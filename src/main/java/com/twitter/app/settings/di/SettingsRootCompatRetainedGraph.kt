/*
 * Picks the root fragment of the settings screen. The retained provider builds a default Graph.
 * The view provider chooses between the searchable settings content and the plain root fragment,
 * using a feature switch.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import com.twitter.navigation.settings.SettingsSearchContentViewArgs
import unnamed.FeatureSwitches
import unnamed.FragmentProvider
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.SettingsRootFragment

@GraphAnnotation
interface SettingsRootCompatRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface SettingsRootCompatRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface SettingsRootCompatViewGraph : BaseSettingsFragmentActivityViewGraph {
        interface SettingsRootCompatViewGraphProvider {
            // With the search bar switch on, the root shows the searchable settings content.
            fun createRootFragment(fragmentProvider: FragmentProvider): Fragment {
                // The switch is read again on every call and the result is not cached, so a root
                // made after the switch changes takes the other branch.
                return if (FeatureSwitches.getCurrent().isEnabled("settings_revamp_search_bar_enabled")) {
                    // Search content is not constructed here; it comes from the injected
                    // FragmentProvider, keyed by SettingsSearchContentViewArgs.
                    fragmentProvider.create(SettingsSearchContentViewArgs)
                } else {
                    // With the switch off, a plain SettingsRootFragment is built directly, without
                    // the provider.
                    SettingsRootFragment()
                }
            }
        }
    }
}
