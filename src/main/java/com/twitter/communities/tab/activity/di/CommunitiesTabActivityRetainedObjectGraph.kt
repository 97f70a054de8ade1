/*
 * Declares an empty retained graph for the communities tab activity, with no providers.
 */
package com.twitter.communities.tab.activity.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CommunitiesTabActivityRetainedObjectGraph : RetainedObjectGraph
