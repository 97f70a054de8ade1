/*
 * Declares an item graph that adds nothing to ItemObjectGraph.
 */
package com.twitter.timeline.itembinder.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface GenericTimelineItemBinderObjectGraph : ItemObjectGraph
