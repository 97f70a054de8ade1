/*
 * Declares the retained object graph for the elections information dialog, with its view graph
 * nested inside it.
 */
package com.twitter.profiles.dialog.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ElectionsInformationDialogRetainedGraph : RetainedObjectGraph {

    @GraphAnnotation
    interface ElectionsInformationDialogViewGraph : ViewObjectGraph
}
