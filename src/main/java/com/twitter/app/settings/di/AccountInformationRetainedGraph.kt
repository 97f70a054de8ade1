/*
 * Supplies the retained and view graphs for account information settings. The retained provider
 * builds a Graph with no Builder options set, and the nested view provider makes a new
 * AccountInfoFragment per call.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.AccountInfoFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface AccountInformationRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface AccountInformationRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface AccountInformationViewGraph : BaseSettingsFragmentActivityViewGraph {
        interface AccountInformationViewGraphProvider {
            fun createFragment(): Fragment {
                return AccountInfoFragment()
            }
        }
    }
}
