/*
 * Declares the per-item graph for drafts lists and its builder, neither of which adds members.
 */
package com.twitter.drafts.implementation.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface DraftsItemObjectGraph : ItemObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : ItemObjectGraph.Builder

}
