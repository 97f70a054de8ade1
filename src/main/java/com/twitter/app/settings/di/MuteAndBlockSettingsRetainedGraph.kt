/*
 * Supplies graphs for the mute and block settings screen. The retained provider builds a Graph
 * with Builder defaults, and the nested view provider hands back a newly constructed
 * MuteAndBlockSettingsFragment whenever createFragment is called.
 */
package com.twitter.app.settings.di

import androidx.fragment.app.Fragment
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.MuteAndBlockSettingsFragment

@GraphAnnotation
interface MuteAndBlockSettingsRetainedGraph : BaseSettingsFragmentActivityRetainedGraph {

    interface MuteAndBlockSettingsRetainedGraphProvider {
        fun createRetainedGraph(): Graph {
            return Graph.Builder().build()
        }
    }

    @GraphAnnotation
    interface MuteAndBlockSettingsViewGraph : BaseSettingsFragmentActivityViewGraph {

        interface MuteAndBlockSettingsViewGraphProvider {
            fun createFragment(): Fragment {
                return MuteAndBlockSettingsFragment()
            }
        }
    }
}
