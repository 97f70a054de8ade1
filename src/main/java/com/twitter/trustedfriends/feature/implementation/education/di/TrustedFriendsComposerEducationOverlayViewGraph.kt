/*
 * View graph for the composer education overlay that extends the announcement overlay graph with a
 * launcher for the members content view. The launcher comes from the host activity's view subgraph
 * and is not built here.
 */
package com.twitter.trustedfriends.feature.implementation.education.di

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult
import com.twitter.ui.components.announcement.di.AnnouncementOverlayViewGraph
import unnamed.AsyncResultHandler
import unnamed.GraphAnnotation
import unnamed.GraphHost
import unnamed.HostActivity
import unnamed.TrustedFriendsMembersContentView

@GraphAnnotation
interface TrustedFriendsComposerEducationOverlayViewGraph : AnnouncementOverlayViewGraph{

    interface OverlayProviders {

        /**
         * Provides a launcher for Trusted Friends members.
         */
        fun provideMembersLauncher(activity: HostActivity): AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult> {
            // The cast throws ClassCastException if the host activity is not a GraphHost.
            return (activity as GraphHost)
                .getViewSubgraph(TrustedFriendsMembersContentView::class.java)
                .contentViewLauncher
        }
    }
}
