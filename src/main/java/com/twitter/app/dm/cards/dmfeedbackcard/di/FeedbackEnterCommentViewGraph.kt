/*
 * Empty view-level graph for the feedback comment screen that adds nothing to its parent.
 */
package com.twitter.app.dm.cards.dmfeedbackcard.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface FeedbackEnterCommentViewGraph : TwitterFragmentActivityViewObjectGraph
