/*
 * Retained graph with a default-built Graph and a nested view graph that provides the security
 * root's fragment.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.SecurityRootFragment

@GraphAnnotation
interface SecurityRootCompatRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface SecurityRootCompatRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface SecurityRootCompatViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface SecurityRootCompatViewGraphProvider {
            fun createFragment(): Fragment {
                // The security root is a SecurityRootFragment, constructed fresh on each call.
                return SecurityRootFragment()
            }
        }
    }
}
