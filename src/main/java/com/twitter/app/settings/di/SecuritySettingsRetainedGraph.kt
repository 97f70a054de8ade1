/*
 * Declares the retained and view graphs for security settings. The retained provider configures
 * its Graph before building it, and the view provider returns a new SecuritySettingsFragment per
 * call.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.BuilderPresets
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.SecuritySettingsFragment

@GraphAnnotation
interface SecuritySettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface SecuritySettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            // This is one of the few graphs here built from the SETTINGS preset with
            // setEnabled(false) instead of the Builder's defaults.
            return Graph.Builder()
                .setPreset(BuilderPresets.SETTINGS)
                .setEnabled(false)
                .build()
        }
    }

    @GraphAnnotation
    interface SecuritySettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface SecuritySettingsViewGraphProvider {
            fun createFragment(): Fragment {
                return SecuritySettingsFragment()
            }
        }
    }
}
