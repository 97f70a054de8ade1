/*
 * Declares a retained generic timeline graph whose provider supplies a timeline configuration,
 * plus a nested view graph that adds no members.
 */
package com.twitter.aeromod.onboarding.legacy.rux.di

import com.twitter.app.timeline.di.retained.GenericTimelineActivityRetainedObjectGraph
import com.twitter.app.timeline.di.view.GenericTimelineActivityViewObjectGraph
import unnamed.GenericTimelineConfig
import unnamed.TwitterObjectGraph

@TwitterObjectGraph
interface RuxRetainedGraph : GenericTimelineActivityRetainedObjectGraph {
    interface RuxProviders {
        fun createDefaultConfig(): GenericTimelineConfig {
            // No builder settings are applied, so every option keeps the builder's default.
            return GenericTimelineConfig.Builder().build()
        }
    }

    @TwitterObjectGraph
    interface RuxViewGraph : GenericTimelineActivityViewObjectGraph
}
