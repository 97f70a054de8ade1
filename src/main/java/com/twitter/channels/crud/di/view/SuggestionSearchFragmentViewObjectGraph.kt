/*
 * View graph for the suggestion search fragment. Its defaults supply the view model key, the
 * content view from the suggestionSearch layout, a UserListAdapter, the view delegate binder and
 * an empty-state component. The empty state draws its view from whichever ItemHost is injected,
 * which links it to the content provider binding.
 */
package com.twitter.channels.crud.di.view

import android.app.Activity
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.channels.crud.weaver.SuggestionSearchViewModel
import unnamed.AuthSettingsHolder
import unnamed.ContentViewProviderFactory
import unnamed.EmptyStateComponent
import unnamed.EmptyStateOptionsProvider
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ListsCrudLayouts
import unnamed.SuggestionSearchViewDelegate
import unnamed.TweetDetailSource
import unnamed.UserListAdapter
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SuggestionSearchFragmentViewObjectGraph : ViewObjectGraph {
    /**
     * Default bindings for this graph.
     */
    interface SuggestionSearchFragmentDefaults {
        /**
         * Keys SuggestionSearchViewModel with an empty tag and per-instance scope.
         */
        fun createViewModelConfig() =
            AuthSettingsHolder(
                ViewModelKey(SuggestionSearchViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("SuggestionSearch"),
                ViewBinderScope.Instance
            )

        fun createSuggestionContentProvider(
            factory: ContentViewProviderFactory
        ): ItemHost = factory.create(ListsCrudLayouts.suggestionSearch)

        /**
         * Makes a new UserListAdapter bound to the activity on each call.
         */
        fun createSearchActivityHelper(activity: Activity) = UserListAdapter(activity)

        /**
         * The binder calls factory.create to build the view delegate.
         */
        fun createSuggestionViewDelegateProvider(
            factory: SuggestionSearchViewDelegate.Factory
        ): ViewBinder7<*, *> = createViewDelegateBinder(factory::create)

        /**
         * Empty-state options are read once, through get(), when the component is built. The view
         * comes from the injected ItemHost's binder.
         */
        fun createEmptyStateComponent(
            activity: Activity,
            contentViewProvider: ItemHost,
            uriNavigator: TweetDetailSource,
            emptyStateOptionsProvider: EmptyStateOptionsProvider
        ) = EmptyStateComponent(
            activity,
            uriNavigator,
            emptyStateOptionsProvider.get(),
            contentViewProvider.binder.view
        )
    }
}
