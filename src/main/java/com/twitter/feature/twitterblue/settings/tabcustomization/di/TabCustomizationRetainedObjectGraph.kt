/*
 * Declares a retained object graph for tab customization and nests the matching view object graph;
 * neither adds members.
 */
package com.twitter.feature.twitterblue.settings.tabcustomization.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph

import unnamed.GraphAnnotation

@GraphAnnotation
interface TabCustomizationRetainedObjectGraph : RetainedObjectGraph {

    @GraphAnnotation
    interface TabCustomizationViewObjectGraph : ViewObjectGraph
}
