/*
 * Marks the create-and-edit retained graph, adding nothing beyond RetainedObjectGraph.
 */
package com.twitter.channels.crud.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CreateEditRetainedObjectGraph : RetainedObjectGraph
