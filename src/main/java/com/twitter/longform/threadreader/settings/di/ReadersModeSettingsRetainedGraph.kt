/*
 * Wires the reader mode settings flow: the retained graph provides a page config Graph and the
 * nested view graph provides the fragment that shows the settings.
 */
package com.twitter.longform.threadreader.settings.di

import androidx.fragment.app.Fragment
import com.twitter.app.settings.di.BaseSettingsFragmentActivityRetainedGraph
import com.twitter.app.settings.di.BaseSettingsFragmentActivityViewGraph
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.ReaderModeSettingsFragment

/**
 * The object graph used for the Thread Reader Mode Settings flow.
 */
@GraphAnnotation
interface ReadersModeSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface Bindings {
        /**
         * Builds a Graph with no builder settings applied.
         */
        fun provideSettingsPageConfig(): Graph =
            Graph.Builder()
                .build()
    }

    @GraphAnnotation
    interface ReadersModeSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface Bindings {
            /**
             * Each call returns a new ReaderModeSettingsFragment.
             */
            fun provideSettingsFragment(): Fragment = ReaderModeSettingsFragment()
        }
    }
}
