package com.twitter.app.profiles.prompt.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import com.twitter.util.user.UserIdentifier
import unnamed.ComposeResult
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.NavigationGraph2
import unnamed.ProfilePhotoPromptView

/**
 * The prompt's content is the view of its view delegate, made for the current user; the screen's result
 * goes out through the navigation graph's result dispatcher.
 */
@GraphAnnotation
interface TweetPromptViewObjectGraph : TwitterFragmentActivityViewObjectGraph, NavigationGraph2 {

    interface TweetPromptViewModule {
        fun provideOwner(): UserIdentifier = UserIdentifier.getCurrent()

        fun provideContentView(delegate: ProfilePhotoPromptView): ItemHost {
            val content = ComposeResult.fromView(delegate.contentView)
            return ItemHost { content }
        }
    }
}
