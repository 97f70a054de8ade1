/*
 * Declares the view graph for the lists timeline, whose nested resolver reads the list owner's id
 * straight from the paged tab arguments.
 */
package com.twitter.channels.tabbed.di.view

import com.twitter.app.common.timeline.di.view.TimelineViewGraph
import com.twitter.util.user.UserIdentifier
import unnamed.GraphAnnotation
import unnamed.PagedTabArgs

@GraphAnnotation
interface ListsTimelineViewGraph : TimelineViewGraph {
    interface ListOwnerResolver {
        fun getListOwnerId(args: PagedTabArgs): UserIdentifier = args.listOwnerId
    }
}
