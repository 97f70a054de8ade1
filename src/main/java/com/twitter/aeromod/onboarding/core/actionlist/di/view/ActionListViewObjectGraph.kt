/*
 * Wires the action list view. The registry maps each ActionListItem subtype to its binder, and the
 * adapter combines that registry with the RequestStore and release completable. The view-delegate
 * factory passes that adapter, the store and the navigation, back-button and analytics
 * dependencies to an ActionListViewDelegate built for a given root view. A separate provider ties
 * ActionListViewModel to a binder spec and a scoping strategy.
 */
package com.twitter.aeromod.onboarding.core.actionlist.di.view

import android.view.View
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.onboarding.ocf.actionlist.ActionListViewModel
import com.twitter.onboarding.ocf.analytics.OcfEventReporter
import unnamed.ActionListItem
import unnamed.ActionListLinkItemBinder
import unnamed.ActionListTextItemBinder
import unnamed.ActionListViewDelegate
import unnamed.AuthSettingsHolder
import unnamed.BackButtonController
import unnamed.DataInjector
import unnamed.DmSearchAdapterSpec
import unnamed.GraphAnnotation
import unnamed.HeaderItemBinder
import unnamed.ItemAdapter
import unnamed.ItemHost
import unnamed.ReleaseCompletable
import unnamed.RequestStore
import unnamed.SerializableRecord3
import unnamed.TypeRegistry2
import unnamed.ViewBinder7
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.ViewScopes
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface ActionListViewObjectGraph : ViewObjectGraph {
    interface ActionListViewGraphModule {
        fun provideViewBinderDirectory(
            actionListTextItemBinder: ActionListTextItemBinder,
            actionListLinkItemBinder: ActionListLinkItemBinder,
            headerItemBinder: HeaderItemBinder
        ): DmSearchAdapterSpec<ActionListItem> {
            // Keys are the concrete classes Link, Text and Header, so an item type rendered in
            // this list needs its own entry here.
            return TypeRegistry2(
                mapOf(
                    ActionListItem.Link::class.java to actionListLinkItemBinder,
                    ActionListItem.Text::class.java to actionListTextItemBinder,
                    ActionListItem.Header::class.java to headerItemBinder
                )
            )
        }

        fun provideItemAdapter(
            collectionProvider: RequestStore,
            viewBinderDirectory: DmSearchAdapterSpec<ActionListItem>,
            releaseCompletable: ReleaseCompletable
        ): ItemAdapter<ActionListItem> {
            return ItemAdapter(collectionProvider, viewBinderDirectory, releaseCompletable)
        }

        /**
         * Builds the ItemHost from the injected factory using the default view scope.
         */
        fun provideCoroutineScope(factory: DataInjector): ItemHost {
            return factory.create(ViewScopes.DEFAULT)
        }

        fun provideViewDelegateFactory(
            subtaskProperties: SerializableRecord3,
            backButtonHandler: BackButtonController,
            navigationHandler: NavigationHandler,
            ocfEventReporter: OcfEventReporter,
            itemAdapter: ItemAdapter<ActionListItem>,
            collectionProvider: RequestStore
        ): ViewBinder7<*, *> {
            // The delegate is built lazily, only when the returned binder invokes this lambda with
            // a root view; each call makes a new delegate that shares the captured adapter and
            // store.
            return createViewDelegateBinder { rootView: View ->
                ActionListViewDelegate(
                    rootView,
                    itemAdapter,
                    navigationHandler,
                    backButtonHandler,
                    subtaskProperties,
                    ocfEventReporter,
                    collectionProvider
                )
            }
        }

        fun provideViewModelConfig(): AuthSettingsHolder {
            // Ties ActionListViewModel to the binder spec named "ActionList", scoped per
            // view-binder instance.
            val strategy = ViewModelStrategy.ViewBinderScopeInstance
            val binderSpec: ViewBinderSpec = ViewBinderSpec.BaseViewBinderSpec("ActionList")
            return AuthSettingsHolder(
                ViewModelKey(ActionListViewModel::class.java, ""),
                binderSpec,
                strategy
            )
        }
    }
}
