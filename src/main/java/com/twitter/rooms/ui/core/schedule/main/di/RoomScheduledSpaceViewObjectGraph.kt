/*
 * Provides the view-level bindings for the scheduled-space main screen: the view host from its
 * layout, a view delegate binder from the delegate factory, and the descriptor keying its view
 * model; unlike the details graph it supplies no empty callback or state binder.
 */
package com.twitter.rooms.ui.core.schedule.main.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.core.schedule.main.RoomScheduleViewDelegate
import com.twitter.rooms.ui.core.schedule.main.RoomScheduleViewModel
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.ViewHostFactory
import unnamed.ViewHostLayouts
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.ViewModelTag
import unnamed.ViewObjectDescriptor
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface RoomScheduledSpaceViewObjectGraph : ViewObjectGraph {
    interface Scope2 {
        fun provideViewHost(
            factory: ViewHostFactory
        ): ContentViewProvider = factory.create(ViewHostLayouts.roomScheduledSpace)

        /**
         * Passes the factory's create method as a reference for the binder to call.
         */
        fun provideDelegateFactory(
            factory: RoomScheduleViewDelegate.Factory
        ): ComponentBinding<*, *> = createViewDelegateBinder(factory::create)

        fun provideViewObjectDescriptor(): ViewObjectDescriptor {
            return ViewObjectDescriptor(
                ViewModelKey(RoomScheduleViewModel::class.java, ""),
                ViewModelTag.Named("RoomScheduledSpaceFragment"),
                ViewModelStrategy.MemoizedStrategy
            )
        }
    }

    companion object
}
