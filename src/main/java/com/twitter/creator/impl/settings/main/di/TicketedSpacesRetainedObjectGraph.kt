/*
 * Marks the ticketed spaces retained object graph for the graph processor.
 */
package com.twitter.creator.impl.settings.main.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface TicketedSpacesRetainedObjectGraph : RetainedObjectGraph
