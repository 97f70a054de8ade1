/*
 * Marker retained object graph for the edit education bottom sheet; it declares no providers.
 */
package com.twitter.trustedfriends.feature.implementation.editeducation.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface TrustedFriendsEditEducationBottomSheetRetainedObjectGraph : RetainedObjectGraph
