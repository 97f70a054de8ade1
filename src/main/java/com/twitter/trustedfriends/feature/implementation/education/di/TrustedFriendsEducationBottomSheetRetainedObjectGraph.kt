/*
 * Marker retained object graph for the education bottom sheet; it declares no providers.
 */
package com.twitter.trustedfriends.feature.implementation.education.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface TrustedFriendsEducationBottomSheetRetainedObjectGraph : RetainedObjectGraph
