/*
 * Retained object graph for the tip jar main package; it declares nothing.
 */
package com.twitter.tipjar.main.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface TipJarRetainedObjectGraph : RetainedObjectGraph
