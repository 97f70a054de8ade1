/*
 * Declares the view-scoped graph for the channel details screen. A nested details graph exposes
 * the view model and a stream of follow actions. Its module casts the host activity, parses list
 * arguments from the activity's intent, creates two bottom-sheet helpers and wraps two presenters
 * and one factory into view binders. The outer module supplies the content view host.
 */
package com.twitter.channels.details.di.view

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import com.twitter.channels.details.ChannelsDetailsActivity
import com.twitter.channels.details.ChannelsDetailsViewModel
import unnamed.BadgeGraph
import unnamed.ChannelsDetailViewDelegate
import unnamed.ContentViewSpec
import unnamed.DataInjector
import unnamed.DialogFragmentHelper
import unnamed.EventSource
import unnamed.FollowAction
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ListDetailsArgs
import unnamed.MoreOptionsPresenter
import unnamed.ShareSheetPresenter
import unnamed.SheetConfig
import unnamed.ViewBinder
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface ChannelsDetailsActivityViewObjectGraph : TwitterFragmentActivityViewObjectGraph {

    interface DetailsViewGraph : BadgeGraph {
        val viewModel: ChannelsDetailsViewModel
        val uiEvents: EventSource<FollowAction>

        interface ProvidesModule {

            // The cast throws ClassCastException when this graph is built for any other activity
            // type.
            fun provideActivity(activity: Activity): ChannelsDetailsActivity =
                activity as ChannelsDetailsActivity

            fun provideIntentArgs(activity: ChannelsDetailsActivity): ListDetailsArgs =
                ListDetailsArgs.fromIntent(activity.intent)

            // The two sheet helpers differ only by tag, which keeps the more-options and share
            // sheets apart in the same fragment manager.
            fun provideMoreOptionsSheet(fragmentManager: FragmentManager) =
                DialogFragmentHelper(fragmentManager, "channel_detail_more_options_bottom_sheet")

            fun provideViewDelegate(viewDelegate: MoreOptionsPresenter): ViewBinder<*, *> =
                createViewDelegateBinder { viewDelegate }

            fun provideShareSheet(fragmentManager: FragmentManager) =
                DialogFragmentHelper(fragmentManager, "channel_detail_share_bottom_sheet")

            fun provideChannelError() = SheetConfig("channel_error")

            fun provideSecondaryViewDelegate(viewDelegate: ShareSheetPresenter): ViewBinder<*, *> =
                createViewDelegateBinder { viewDelegate }

            // Unlike the other two binders, this one passes the factory's create method instead of
            // returning one fixed delegate.
            fun provideFactoryViewDelegate(
                factory: ChannelsDetailViewDelegate.ViewDelegateFactory
            ): ViewBinder<*, *> =
                createViewDelegateBinder(factory::create)
        }
    }

    interface ProvidesModule {

        /**
         * Uses the default content spec for the activity's content host.
         */
        fun provideContentViewProvider(
            contentViewProviderFactory: DataInjector
        ): ItemHost =
            contentViewProviderFactory.create(ContentViewSpec.DEFAULT)
    }
}
