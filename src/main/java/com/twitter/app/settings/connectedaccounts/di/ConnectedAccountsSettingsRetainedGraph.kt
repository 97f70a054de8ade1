/*
 * Declares the dependency graphs for the connected accounts settings screen on top of the shared
 * base settings graphs. The retained graph's default builds an empty Graph, and the view graph's
 * default supplies the screen's fragment.
 */
package com.twitter.app.settings.connectedaccounts.di

import androidx.fragment.app.Fragment
import com.twitter.app.settings.di.BaseSettingsFragmentActivityRetainedGraph
import com.twitter.app.settings.di.BaseSettingsFragmentActivityViewGraph
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.TipJarUpdateScreen

@GraphAnnotation
interface ConnectedAccountsSettingsRetainedGraph :
    BaseSettingsFragmentActivityRetainedGraph {

    interface Defaults {
        fun createRetainedGraph(): Graph = Graph.Builder().build()
    }

    @GraphAnnotation
    interface ConnectedAccountsSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface Defaults {
            /**
             * Supplies a new TipJarUpdateScreen as the screen's fragment on each call.
             */
            fun createFragment(): Fragment = TipJarUpdateScreen()
        }
    }
}
