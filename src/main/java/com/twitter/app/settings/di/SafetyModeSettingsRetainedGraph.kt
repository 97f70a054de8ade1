/*
 * Declares the retained and view graphs for safety mode settings. The retained provider configures
 * its Graph before building it, and the view provider creates a new SafetyModeSettingsFragment
 * each call.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.BuilderPresets
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.SafetyModeSettingsFragment

@GraphAnnotation
interface SafetyModeSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface SafetyModeSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            // Rather than the defaults that most graphs here use, this Graph is built from the
            // SETTINGS preset with setEnabled(false), both applied before build().
            return Graph.Builder()
                .setPreset(BuilderPresets.SETTINGS)
                .setEnabled(false)
                .build()
        }
    }

    @GraphAnnotation
    interface SafetyModeSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface SafetyModeSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                return SafetyModeSettingsFragment()
            }
        }
    }
}
