/*
 * Declares the object graph for one entry row in a reaction timeline. Its defaults unwrap the
 * bound item into a TweetReactionTimelineEntry and describe the entry's view model key and binder
 * spec. They also build a view binder whose delegate gets the click provider, the user social
 * binder and a follow button click listener. The follow listener is built once per binder rather
 * than once per view, so all delegates made by that binder share it.
 */
package com.twitter.reactions.detail.pager.di

import com.twitter.reactions.detail.timeline.entry.TimelineEntryViewModel
import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.AuthSettingsHolder
import unnamed.ClickListenerProvider
import unnamed.FollowButtonUserViewBinder
import unnamed.GraphAnnotation
import unnamed.ItemWrapper
import unnamed.TimelineEntryViewDelegate
import unnamed.TweetReactionTimelineEntry
import unnamed.UserSocialBinder
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface TweetReactionTimelineEntryObjectGraph : ItemObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : ItemObjectGraph.Builder

    interface TimelineEntryDefaults {
        /**
         * Expects the wrapper to hold a TweetReactionTimelineEntry.
         */
        fun getItem(item: ItemWrapper): TweetReactionTimelineEntry = item.unwrap()

        /**
         * Links TimelineEntryViewModel to the TweetReactionTimelineEntry binder spec name, with
         * one binder instance per view.
         */
        fun createEntryDefinition(): AuthSettingsHolder {
            return AuthSettingsHolder(
                key = ViewModelKey(
                    clazz = TimelineEntryViewModel::class.java,
                    retainedScopeOwnerKey = ""
                ),
                viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec("TweetReactionTimelineEntry"),
                viewScope = ViewBinderScope.Instance
            )
        }

        fun createFollowBinder(
            clickListenerProvider: ClickListenerProvider,
            userActionDelegate: UserSocialBinder,
            followButtonClickListenerFactory: FollowButtonUserViewBinder.Factory
        ): ViewBinder7<*, *> {
            // Asks the click provider for its follow button listener with false, then wraps it
            // with the factory. Both steps run before the lambda, so every view bound later reuses
            // this one listener.
            val friendshipCache = clickListenerProvider.getFollowButtonClickListener(false)
            val followButtonClickListener = followButtonClickListenerFactory.create(friendshipCache)
            return createViewDelegateBinder { view ->
                TimelineEntryViewDelegate(
                    rootView = view,
                    clickListenerProvider = clickListenerProvider,
                    userActionDelegate = userActionDelegate,
                    followButtonClickListener = followButtonClickListener
                )
            }
        }
    }
}
