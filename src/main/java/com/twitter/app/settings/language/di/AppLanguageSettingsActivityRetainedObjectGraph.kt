/*
 * Wires the app language settings screen into the settings graph hierarchy: the retained graph
 * extends the base settings retained graph and builds its Graph from an unconfigured builder, and
 * the nested view graph supplies a fresh AppLanguageSettingsFragment on each call.
 */
package com.twitter.app.settings.language.di

import androidx.fragment.app.Fragment
import com.twitter.app.settings.di.BaseSettingsFragmentActivityRetainedGraph
import com.twitter.app.settings.di.BaseSettingsFragmentActivityViewGraph
import unnamed.AppLanguageSettingsFragment
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface AppLanguageSettingsActivityRetainedObjectGraph : BaseSettingsFragmentActivityRetainedGraph {
    interface RetainedGraphFactory {
        fun buildRetainedGraph(): Graph = Graph.Builder().build()
    }

    @GraphAnnotation
    interface AppLanguageSettingsActivityViewObjectGraph : BaseSettingsFragmentActivityViewGraph {
        interface ViewGraphFactory {
            fun createFragment(): Fragment =
                AppLanguageSettingsFragment()
        }
    }
}
