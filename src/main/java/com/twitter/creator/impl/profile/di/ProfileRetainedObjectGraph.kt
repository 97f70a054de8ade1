/*
 * Declares the profile screen's retained-object graph, adding no members to RetainedObjectGraph.
 */
package com.twitter.creator.impl.profile.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ProfileRetainedObjectGraph : RetainedObjectGraph
