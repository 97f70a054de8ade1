/*
 * Declares the view-scoped graph for the join-to-reply sheet, adding no members.
 */
package com.twitter.communities.bottomsheet.reply.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface JoinToReplyBottomSheetViewObjectGraph : ViewObjectGraph
