/*
 * Declares an annotated retained-scope object graph that adds no bindings beyond
 * RetainedObjectGraph.
 */
package com.twitter.aeromod.onboarding.core.actionlist.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ActionListRetainedObjectGraph : RetainedObjectGraph
