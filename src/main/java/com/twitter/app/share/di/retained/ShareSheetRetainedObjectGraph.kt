/*
 * Declares the retained-scope graph for the share sheet, adding retained share-sheet dependencies
 * to the inherited engagement action-sheet retained graph.
 */
package com.twitter.app.share.di.retained

import com.twitter.subsystems.nudges.engagements.di.TweetEngagementActionSheetRetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.RetainedShareSheetDependencies

@GraphAnnotation
interface ShareSheetRetainedObjectGraph : TweetEngagementActionSheetRetainedObjectGraph {

    fun getRetainedShareSheetDependencies(): RetainedShareSheetDependencies
}
