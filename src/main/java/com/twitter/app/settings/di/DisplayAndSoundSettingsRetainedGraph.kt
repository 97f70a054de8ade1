/*
 * Declares the retained and view graphs for display and sound settings. The retained provider
 * configures its Graph before building it, and the view provider returns a new
 * DisplayAndSoundSettingsFragment per call.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.BuilderPresets
import unnamed.DisplayAndSoundSettingsFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface DisplayAndSoundSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface DisplayAndSoundSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            // Most graphs here build with the Builder's defaults. This one applies the SETTINGS
            // preset and setEnabled(false) before build(), so it differs from those.
            return Graph.Builder()
                .setPreset(BuilderPresets.SETTINGS)
                .setEnabled(false)
                .build()
        }
    }

    @GraphAnnotation
    interface DisplayAndSoundSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface DisplayAndSoundSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                return DisplayAndSoundSettingsFragment()
            }
        }
    }
}
