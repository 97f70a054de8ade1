/*
 * Declares a retained dependency graph for composer geotagging, with a nested view-scoped graph.
 */
package com.twitter.composer.geotag.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphObject

@GraphObject
interface ComposerGeoRetainedGraph : RetainedObjectGraph {
    @GraphObject
    interface ComposerGeoViewGraph : ViewObjectGraph
}
