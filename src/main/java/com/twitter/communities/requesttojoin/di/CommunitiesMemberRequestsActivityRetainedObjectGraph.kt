/*
 * Marker graph for the member-requests activity's retained objects; it adds nothing to
 * RetainedObjectGraph.
 */
package com.twitter.communities.requesttojoin.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CommunitiesMemberRequestsActivityRetainedObjectGraph : RetainedObjectGraph
