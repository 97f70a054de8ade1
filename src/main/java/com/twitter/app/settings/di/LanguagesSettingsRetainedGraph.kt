/*
 * Retained graph whose provider builds a default Graph, with a nested view graph whose provider
 * returns a new LanguagesSettingsFragment on every call; the two providers share no state.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.LanguagesSettingsFragment

@GraphAnnotation
interface LanguagesSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface LanguagesSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface LanguagesSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface LanguagesSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                return LanguagesSettingsFragment()
            }
        }
    }
}
