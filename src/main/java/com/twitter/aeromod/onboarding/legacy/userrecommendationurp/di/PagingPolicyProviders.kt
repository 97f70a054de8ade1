/*
 * Chooses the bottom paging policy: the default one when the fragment arguments mark the bottom as
 * refreshable, otherwise null.
 */
package com.twitter.aeromod.onboarding.legacy.userrecommendationurp.di

import unnamed.ScribeFragmentArgs
import unnamed.TimelineItemMarker

interface PagingPolicyProviders {
    fun selectPagingPolicy(
        defaultBottomPagingPolicy: TimelineItemMarker,
        args: ScribeFragmentArgs
    ): TimelineItemMarker? {
        return if (args.isBottomRefreshable) {
            defaultBottomPagingPolicy
        } else {
            null
        }
    }
}
