/*
 * Declares a timeline view graph whose nested provider hands out the profile owner's id, taken
 * unchanged from the FollowersYouKnowArgs passed in.
 */
package com.twitter.app.profiles.di.view

import com.twitter.app.common.timeline.di.view.TimelineViewGraph
import com.twitter.app.profiles.FollowersYouKnowArgs
import com.twitter.util.user.UserIdentifier
import unnamed.GraphAnnotation

@GraphAnnotation
interface MutualFollowingTimelineViewGraph : TimelineViewGraph {

    interface ProfileOwnerIdProvider {
        fun getProfileOwnerId(args: FollowersYouKnowArgs): UserIdentifier = args.profileOwner
    }
}
