/*
 * Provides the view-level bindings for the scheduled-space details screen: a no-op empty callback,
 * the view host built from its layout, a state binder, a view delegate binder from the delegate
 * factory, and the descriptor that keys its view model.
 */
package com.twitter.rooms.ui.core.schedule.details.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.core.schedule.details.RoomScheduledSpaceDetailsViewDelegate
import com.twitter.rooms.ui.core.schedule.details.RoomScheduledSpaceDetailsViewModel
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.EmptyCallback
import unnamed.GraphAnnotation
import unnamed.ScribeAssociation
import unnamed.ViewHostFactory
import unnamed.ViewHostLayouts
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.ViewModelTag
import unnamed.ViewObjectDescriptor
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface RoomScheduledSpaceDetailsViewObjectGraph : ViewObjectGraph {
    interface Scope2 {
        fun provideEmptyCallback() : EmptyCallback {
            return object : EmptyCallback {
                /**
                 * Does nothing, so reaching the empty state triggers no extra behavior.
                 */
                override fun onEmpty() {
                }
            }
        }

        fun provideViewHost(
            factory: ViewHostFactory
        ): ContentViewProvider = factory.create(ViewHostLayouts.roomScheduledSpaceDetails)

        /**
         * A new ScribeAssociation is created on each call of this provider.
         */
        fun provideStateBinder() = ScribeAssociation()

        fun provideDelegateFactory(
            factory: RoomScheduledSpaceDetailsViewDelegate.Factory
        ): ComponentBinding<*, *> = createViewDelegateBinder(factory::create)

        fun provideViewObjectDescriptor(): ViewObjectDescriptor {
            // Keys the view model by its class and a tag named after the fragment, with the
            // memoized strategy.
            return ViewObjectDescriptor(
                ViewModelKey(RoomScheduledSpaceDetailsViewModel::class.java, ""),
                ViewModelTag.Named("RoomScheduledSpaceDetailsFragment"),
                ViewModelStrategy.MemoizedStrategy
            )
        }
    }
}
