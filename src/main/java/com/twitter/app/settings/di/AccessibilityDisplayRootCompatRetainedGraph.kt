/*
 * Pairs a retained graph with a view graph for one settings screen. The retained provider returns
 * a Graph built from the Builder's defaults. The view provider returns a new
 * AccessibilityDisplaySettingsFragment on each call.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.AccessibilityDisplaySettingsFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface AccessibilityDisplayRootCompatRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {
    interface AccessibilityDisplayRootCompatRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface AccessibilityDisplayRootCompatViewGraph :
        BaseSettingsFragmentActivityViewGraph {
        interface AccessibilityDisplayRootCompatViewGraphProvider {
            fun createFragment(): Fragment {
                // A fresh fragment is made on every call, so no instance is shared between
                // callers.
                return AccessibilityDisplaySettingsFragment()
            }
        }
    }
}
