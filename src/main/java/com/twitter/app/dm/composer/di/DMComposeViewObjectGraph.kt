/*
 * Wires the view layer of the DM compose screen. Each suggestion row's click handler pushes a
 * SuggestionClicked event into the PublishSubject, so subscribers see only clicks made after they
 * subscribe. The PagedList of suggestion items takes its ids from SelectionIdMapper. Two view
 * binders and two matching AuthSettingsHolder entries tie DMComposeViewModel and
 * SelectionTextViewModel to their view delegates.
 */
package com.twitter.app.dm.composer.di

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.autocomplete.component.SelectionTextViewModel
import com.twitter.dm.composer.v2.DMComposeViewModel
import io.reactivex.subjects.PublishSubject
import unnamed.AuthSettingsHolder
import unnamed.ComposeEvent
import unnamed.ComposeHost
import unnamed.ConversationPreviewAdapter
import unnamed.DMComposeViewDelegate
import unnamed.DmSearchAdapterSpec
import unnamed.GraphAnnotation
import unnamed.InboxItem2
import unnamed.ItemAdapterBuilder
import unnamed.ItemClickAdapter2
import unnamed.ItemHost
import unnamed.ItemHostFactory
import unnamed.ItemHostKey
import unnamed.Mapper2
import unnamed.PagedList
import unnamed.SelectionTextViewDelegate
import unnamed.Suggestion
import unnamed.SuggestionItem
import unnamed.UserItemAdapter
import unnamed.ViewBinder7
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface DMComposeViewObjectGraph : ViewObjectGraph {

    interface Module {

        /**
         * Returns a new subject on every call, and the subject does not replay events. Clicks
         * reach a subscriber only if the adapter and that subscriber receive the same instance.
         */
        fun provideSuggestionClickSubject(): PublishSubject<ComposeEvent> {
            return PublishSubject.create()
        }

        fun provideSuggestionsViewModel(factory: ItemHostFactory):
            ItemHost = factory.create(ItemHostKey)

        /**
         * The hosting activity must implement ComposeHost, or this cast throws ClassCastException.
         */
        fun provideComposeHost(activity: FragmentActivity): ComposeHost = activity as ComposeHost

        fun provideSuggestionAdapter(
            res: Resources,
            clickSubject: PublishSubject<ComposeEvent>,
            conversationTitleFactory: Mapper2<InboxItem2, String>
        ): DmSearchAdapterSpec<SuggestionItem> {
            // All three adapters below share this handler, so a click on any row type becomes one
            // SuggestionClicked event that carries that row's suggestion.
            val clickHandler: (Suggestion) -> Unit = { suggestion ->
                clickSubject.onNext(
                    ComposeEvent.SuggestionClicked(suggestion)
                )
            }
            // Each binder is chosen by a type check: GroupItem rows go to
            // ConversationPreviewAdapter, UserItem rows go to UserItemAdapter, and EmptyItem rows
            // go to ItemClickAdapter2.
            return ItemAdapterBuilder.Builder<SuggestionItem>()
                .addBinder(::isUserSuggestion, ConversationPreviewAdapter(conversationTitleFactory, clickHandler, res))
                .addBinder(::isGroupSuggestion, UserItemAdapter(clickHandler))
                .addBinder(::isTextSuggestion, ItemClickAdapter2(clickHandler))
                .build()
        }

        private fun isUserSuggestion(item: Any): Boolean = item is SuggestionItem.GroupItem
        private fun isGroupSuggestion(item: Any): Boolean = item is SuggestionItem.UserItem
        private fun isTextSuggestion(item: Any): Boolean = item is SuggestionItem.EmptyItem

        /**
         * SelectionIdMapper widens the hash of each item's dedupe key to a Long id, so items with
         * equal keys share an id.
         */
        fun provideSelectionRelay(): PagedList<SuggestionItem> {
            return PagedList(true, SelectionIdMapper)
        }

        /**
         * The method reference becomes a plain (View) -> delegate function, the same shape
         * ViewHolderCreator has, before it goes to createViewDelegateBinder.
         */
        fun provideSelectionTextBinder(factory: SelectionTextViewDelegate.Factory): ViewBinder7<*, *> {
            val factory1: (View) -> SelectionTextViewDelegate = factory::create
            return createViewDelegateBinder(factory1)
        }

        fun provideComposeViewBinder(factory: DMComposeViewDelegate.Factory): ViewBinder7<*, *> {
            val factory1: (View) -> DMComposeViewDelegate = factory::create
            return createViewDelegateBinder(factory1)
        }

        /**
         * Both meta providers use the same scope instance. They differ only in the view model
         * class and the spec name, which is "DMCompose" here and "DMComposeText" below.
         */
        fun provideDmComposeViewMeta(): AuthSettingsHolder {
            val scopeType = ViewBinderScope.ViewBinderScopeInstance
            val specKey = ViewModelKey(DMComposeViewModel::class.java, "")
            val viewMeta = ViewBinderSpec.BaseViewBinderSpec("DMCompose")
            return AuthSettingsHolder(specKey, viewMeta, scopeType)
        }

        fun provideSelectionTextViewMeta(): AuthSettingsHolder {
            val scopeType = ViewBinderScope.ViewBinderScopeInstance
            val specKey = ViewModelKey(SelectionTextViewModel::class.java, "")
            val viewMeta = ViewBinderSpec.BaseViewBinderSpec("DMComposeText")
            return AuthSettingsHolder(specKey, viewMeta, scopeType)
        }
    }
}
