/*
 * Marker retained-object graph for the info screen; it declares no members of its own.
 */
package com.twitter.creator.impl.info.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface InfoRetainedObjectGraph : RetainedObjectGraph
