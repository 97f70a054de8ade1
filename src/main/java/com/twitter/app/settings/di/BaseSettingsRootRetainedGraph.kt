/*
 * Declares an annotated retained graph and a nested view graph that extend the common graph types
 * directly, without adding members.
 */
package com.twitter.app.settings.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface BaseSettingsRootRetainedGraph : RetainedObjectGraph {

    @GraphAnnotation
    interface BaseSettingsRootViewGraph : ViewObjectGraph
}
