/*
 * Annotated interface that inherits the tweet engagement action sheet retained graph without
 * adding any members.
 */
package com.twitter.likes.core.di

import com.twitter.subsystems.nudges.engagements.di.TweetEngagementActionSheetRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface LikeActionSheetRetainedObjectGraph : TweetEngagementActionSheetRetainedObjectGraph
