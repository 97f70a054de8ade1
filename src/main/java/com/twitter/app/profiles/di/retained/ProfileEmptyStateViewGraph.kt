/*
 * Extends the list view graph with one binding that builds profile empty state content from an
 * ItemHost; the blocked, interstitial, protected, suspended and withheld view graphs build on it.
 */
package com.twitter.app.profiles.di.retained

import com.twitter.app.legacy.list.di.TwitterListViewObjectGraph
import unnamed.GraphAnnotation
import unnamed.ComposeResult
import unnamed.ItemHost
import unnamed.ProfileEmptyStateContent

@GraphAnnotation
interface ProfileEmptyStateViewGraph : TwitterListViewObjectGraph {
    interface EmptyStateViewBindings {
        fun provideEmptyStateView(provider: ItemHost): ComposeResult {
            return ProfileEmptyStateContent.create(provider)
        }
    }
}
