/*
 * Default methods in the nested helper interface assemble pieces of a view graph around
 * RoomReplayConsumptionViewModel. One builds an AuService from that view model's class, a binder
 * spec named after the fragment, and the memoized strategy. Another asks a ViewHostFactory for a
 * ContentViewProvider under the defaults key. The others resolve the parent fragment as
 * PlayerControls2 and wrap a ReplayViewFactory in a view-delegate binder. They share no state, so
 * they can be called in any order.
 */
package com.twitter.rooms.ui.core.replay.di

import androidx.fragment.app.Fragment
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.core.replay.RoomReplayConsumptionViewModel

import unnamed.AuService
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.PlayerControls2
import unnamed.ProviderInfo
import unnamed.RoomReplayConsumptionViewDelegate
import unnamed.RoomReplayConsumptionViewModelDefaults
import unnamed.ViewBinderSpec
import unnamed.ViewHostFactory
import unnamed.ViewModelStrategy
import unnamed.cast
import unnamed.createViewDelegateBinder

/**
 * View object graph for the room replay consumption screen.
 */
@GraphAnnotation
interface RoomReplayConsumptionViewObjectGraph : ViewObjectGraph {
    interface ViewObjectGraphHelpers {

        fun createFragmentObjectGraph(): AuService {
            return AuService(
                ProviderInfo(RoomReplayConsumptionViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec(
                    "RoomReplayConsumptionFragment"
                ),
                ViewModelStrategy.MemoizedStrategy
            )
        }

        fun createViewModel(
            factory: ViewHostFactory
        ): ContentViewProvider {
            return factory.create(RoomReplayConsumptionViewModelDefaults.viewModelKey)
        }

        /**
         * Returns the parent of the given fragment, not the fragment itself, typed through cast().
         */
        fun getFragmentArguments(
            fragment: Fragment?
        ): PlayerControls2? {
            // A null fragment short-circuits the safe call, so getParentFragment() is skipped and cast() receives
            // null.
            return fragment?.getParentFragment().cast()
        }

        fun createViewDelegateAdapter(
            factory: RoomReplayConsumptionViewDelegate.ReplayViewFactory
        ): ComponentBinding<*, *> {
            // The lambda calls factory.create for each view the binder hands it.
            return createViewDelegateBinder { view ->
                factory.create(view)
            }
        }
    }
}
