package com.twitter.app.settings.di

import com.twitter.app.TwitterApplication
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.settings.search.SettingsSearchToolbarViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.CompletableAction
import unnamed.GraphAnnotation
import unnamed.NavigationItemsProvider
import unnamed.ReleaseCompletable
import unnamed.SearchStateController

/**
 * The settings search of the screen, which its results and its query field share.
 */
@GraphAnnotation
interface SettingsSearchResultsRetainedObjectGraph : RetainedObjectGraph {

    interface SearchModule {
        // The entries searched are the current user's settings.
        fun provideSearchStateController(releaseCompletable: ReleaseCompletable): SearchStateController =
            SearchStateController(releaseCompletable, NavigationItemsProvider(TwitterApplication.getAppContext(), UserIdentifier.getCurrent()))

        fun provideToolbarViewModel(releaseCompletable: CompletableAction, searchController: SearchStateController): SettingsSearchToolbarViewModel =
            SettingsSearchToolbarViewModel(releaseCompletable, searchController)
    }
}
