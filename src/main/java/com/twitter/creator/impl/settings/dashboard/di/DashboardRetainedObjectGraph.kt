/*
 * Declares the dashboard's retained object graph, adding nothing to RetainedObjectGraph.
 */
package com.twitter.creator.impl.settings.dashboard.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface DashboardRetainedObjectGraph : RetainedObjectGraph
