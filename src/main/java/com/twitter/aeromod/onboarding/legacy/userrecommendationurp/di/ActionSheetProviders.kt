/*
 * Supplies a click listener provider for user actions, built from a context, a fragment manager,
 * an autoblock action sheet presenter, a request dispatcher, two caches, a navigator and a scribe
 * association.
 */
package com.twitter.aeromod.onboarding.legacy.userrecommendationurp.di

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.twitter.util.user.UserIdentifier
import unnamed.AutoblockActionSheetPresenter
import unnamed.BoundedQueue
import unnamed.ClickListenerProvider
import unnamed.Navigator
import unnamed.RequestDispatcher
import unnamed.ScribeAssociation
import unnamed.SelectedIdsHolder
import unnamed.UserActionClickListenerProvider

interface ActionSheetProviders {
    fun createAutoblockPresenter(
        context: Context,
        fragmentManager: FragmentManager,
        autoblockActionSheetPresenter: AutoblockActionSheetPresenter,
        owner: UserIdentifier,
        requestController: RequestDispatcher,
        friendshipCache: BoundedQueue,
        navigator: Navigator<*>,
        scribeAssociation: ScribeAssociation,
        followsTrackingCache: SelectedIdsHolder
    ): ClickListenerProvider {
        // Arguments follow the constructor's order, not this method's: requestController comes
        // before owner, and two fixed flags, false then true, come before followsTrackingCache.
        return UserActionClickListenerProvider(
            context,
            fragmentManager,
            autoblockActionSheetPresenter,
            requestController,
            owner,
            friendshipCache,
            navigator,
            scribeAssociation,
            false,
            true,
            followsTrackingCache
        )
    }
}
