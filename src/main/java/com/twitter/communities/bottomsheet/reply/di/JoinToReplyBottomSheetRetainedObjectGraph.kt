/*
 * Declares the retained graph for the join-to-reply sheet, adding no members.
 */
package com.twitter.communities.bottomsheet.reply.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface JoinToReplyBottomSheetRetainedObjectGraph : RetainedObjectGraph
