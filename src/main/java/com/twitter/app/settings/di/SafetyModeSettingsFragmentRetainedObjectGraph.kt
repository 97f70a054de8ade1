/*
 * Pairs an annotated retained graph with a nested view graph. Both extend the common graph types
 * directly and declare no members.
 */
package com.twitter.app.settings.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface SafetyModeSettingsFragmentRetainedObjectGraph : RetainedObjectGraph {

    @GraphAnnotation
    interface SafetyModeSettingsFragmentViewGraph : ViewObjectGraph
}
