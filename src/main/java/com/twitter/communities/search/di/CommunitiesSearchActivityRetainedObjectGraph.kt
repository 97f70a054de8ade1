/*
 * Marks an empty retained object graph interface for the communities search activity.
 */
package com.twitter.communities.search.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
internal interface CommunitiesSearchActivityRetainedObjectGraph : RetainedObjectGraph
