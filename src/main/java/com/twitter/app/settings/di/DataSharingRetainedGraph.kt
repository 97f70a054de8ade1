/*
 * Declares a retained graph that builds a plain Graph, and a nested view graph that creates the
 * fragment for this screen.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.ThirdPartySharingSettingsFragment

@GraphAnnotation
interface DataSharingRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface DataSharingRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface DataSharingViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface DataSharingViewGraphProvider {

            fun createFragment(): Fragment {
                // This graph's fragment is ThirdPartySharingSettingsFragment, despite the data
                // sharing name; one is built per call.
                return ThirdPartySharingSettingsFragment()
            }
        }
    }
}
