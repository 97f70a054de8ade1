/*
 * Declares the dependency graphs for the account automation settings screen on top of the shared
 * base settings graphs. The retained graph's default builds an empty Graph, and the nested view
 * graph's default supplies the screen's fragment.
 */
package com.twitter.app.settings.accounttaxonomy.di

import androidx.fragment.app.Fragment
import com.twitter.app.settings.di.BaseSettingsFragmentActivityRetainedGraph
import com.twitter.app.settings.di.BaseSettingsFragmentActivityViewGraph
import unnamed.AutomationSettingsFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface AccountAutomationRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface Defaults {
        fun createRetainedGraph(): Graph = Graph.Builder().build()
    }

    @GraphAnnotation
    interface AccountAutomationViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface Defaults {
            /**
             * Creates a new AutomationSettingsFragment on each call.
             */
            fun createFragment(): Fragment = AutomationSettingsFragment()
        }
    }
}
