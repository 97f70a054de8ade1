/*
 * Declares an annotated retained object graph that adds nothing to RetainedObjectGraph.
 */
package com.twitter.channels.management.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface RearrangePinnedRetainedObjectGraph : RetainedObjectGraph
