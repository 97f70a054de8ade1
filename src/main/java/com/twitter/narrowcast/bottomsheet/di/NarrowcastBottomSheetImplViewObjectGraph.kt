/*
 * Extends the narrowcast bottom sheet's public view object graph with a scope that hands out the
 * launcher for the trusted friends members content view.
 */
package com.twitter.narrowcast.bottomsheet.di

import com.twitter.narrowcast.feature.api.NarrowcastBottomSheetViewObjectGraph
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult
import unnamed.AsyncResultHandler
import unnamed.GraphAnnotation
import unnamed.GraphHost
import unnamed.HostActivity
import unnamed.TrustedFriendsMembersContentView

@GraphAnnotation
interface NarrowcastBottomSheetImplViewObjectGraph : NarrowcastBottomSheetViewObjectGraph {
    interface TrustedMembersViewScope {
        // Takes the members content view launcher from the activity's view subgraph.
        fun createMembersContentLoader(
            activity: HostActivity
        ): AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult> {
            // The host activity must also implement GraphHost, or this cast throws
            // ClassCastException before the subgraph lookup. The launcher is typed by the members
            // view's own args and result classes.
            return (activity as GraphHost).getViewSubgraph(TrustedFriendsMembersContentView::class.java)
                .contentViewLauncher
        }
    }
}
