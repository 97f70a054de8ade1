/*
 * Retained graph with a default-built Graph, plus a view graph that provides the screen's
 * fragment.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.SensitiveContentSettingsFragment

@GraphAnnotation
interface ContentYouSeeRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface ContentYouSeeRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface ContentYouSeeViewGraph : BaseSettingsFragmentActivityViewGraph {
        interface ContentYouSeeViewGraphProvider {
            fun createFragment(): Fragment {
                // The class created is SensitiveContentSettingsFragment, whose name differs from
                // the graph's; every call returns a new instance.
                return SensitiveContentSettingsFragment()
            }
        }
    }
}
