/*
 * Retained object graph for the tip jar terms package; it declares nothing.
 */
package com.twitter.tipjar.terms.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface TipJarTermsRetainedObjectGraph : RetainedObjectGraph
