/*
 * Declares the retained and view graphs for two-factor authentication settings. The retained
 * provider configures its Graph before building it, and the view provider constructs a new
 * TwoFactorAuthSettingsFragment on each call.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.BuilderPresets
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.TwoFactorAuthSettingsFragment

@GraphAnnotation
interface TwoFactorAuthSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface TwoFactorAuthSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            // As with the display and sound, safety mode and security graphs, this Graph uses the
            // SETTINGS preset and setEnabled(false) instead of bare Builder defaults.
            return Graph.Builder()
                .setPreset(BuilderPresets.SETTINGS)
                .setEnabled(false)
                .build()
        }
    }

    @GraphAnnotation
    interface TwoFactorAuthSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {
        interface TwoFactorAuthSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                return TwoFactorAuthSettingsFragment()
            }
        }
    }
}
