/*
 * Retained and view graph declarations for audience and tagging settings. The retained provider
 * calls build() on a bare Graph.Builder, and the view provider answers every createFragment call
 * with a newly constructed AudienceAndTaggingSettingsFragment, holding no state between calls.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.AudienceAndTaggingSettingsFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface AudienceAndTaggingSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface AudienceAndTaggingSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface AudienceAndTaggingSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface AudienceAndTaggingSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                return AudienceAndTaggingSettingsFragment()
            }
        }
    }
}
