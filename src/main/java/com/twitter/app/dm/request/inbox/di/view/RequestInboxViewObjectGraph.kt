/*
 * Wires the view layer of the request inbox screen: it inflates the inbox layout, builds a
 * multi-type adapter for RequestInboxItem rows, and supplies an item provider keyed by each item's
 * unique id. It also exposes the activity's resources and binds RequestInboxViewDelegate,
 * registering it with RequestInboxViewModel through a named view config.
 */
package com.twitter.app.dm.request.inbox.di.view

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.app.dm.request.inbox.RequestInboxViewModel
import unnamed.AdapterFactory
import unnamed.ContentViewProvider
import unnamed.ConversationModels
import unnamed.GraphAnnotation
import unnamed.HeaderItemBinder
import unnamed.ItemAdapter
import unnamed.ItemProvider
import unnamed.ItemProviderSource
import unnamed.LayoutIds
import unnamed.PagingFooterBinder
import unnamed.RequestEmptyViewItemBinder
import unnamed.RequestInboxViewDelegate
import unnamed.RequestItemInboxBinder
import unnamed.RequestsPivotBinder
import unnamed.ViewBinder
import unnamed.ViewBinderSpec
import unnamed.ViewHostFactory
import unnamed.ViewModelConfig
import unnamed.ViewModelKey
import unnamed.ViewModelLifecycle
import unnamed.createViewDelegateBinder
import unnamed.uniqueId

@GraphAnnotation
interface RequestInboxViewObjectGraph : ViewObjectGraph {

    interface Providers {
        fun createViewModel(factory: ViewHostFactory): ContentViewProvider {
            return factory.create(LayoutIds.request_inbox)
        }

        /**
         * Registers five binders for request items, the pivot binder passed in as
         * requestTombstoneBinder, the paging footer, the header and the empty view, so all these
         * row kinds in the inbox list share one adapter.
         */
        fun createAdapter(
            requestItemInboxBinder: RequestItemInboxBinder,
            requestTombstoneBinder: RequestsPivotBinder,
            pagingFooterBinder: PagingFooterBinder,
            headerItemBinder: HeaderItemBinder,
            requestEmptyViewItemBinder: RequestEmptyViewItemBinder
        ): AdapterFactory<ConversationModels.RequestInboxItem> {
            return ItemAdapter.Builder<ConversationModels.RequestInboxItem>()
                .add(requestItemInboxBinder)
                .add(requestTombstoneBinder)
                .add(pagingFooterBinder)
                .add(headerItemBinder)
                .add(requestEmptyViewItemBinder)
                .build()
        }

        /**
         * Returns the very ItemProvider it is given, typed as the item source.
         */
        fun asItemProvider(itemProvider: ItemProvider<ConversationModels.RequestInboxItem>): ItemProviderSource<ConversationModels.RequestInboxItem> =
            itemProvider

        // Stable ids are taken from each item's unique id
        fun createItemProvider(): ItemProvider<ConversationModels.RequestInboxItem> = ItemProvider(
            true,
            { item -> item.uniqueId }
        )

        /**
         * Resources come from the hosting FragmentActivity, so they follow its current
         * configuration.
         */
        fun getResources(activity: FragmentActivity): Resources = activity.resources

        fun createViewDelegate(factory: RequestInboxViewDelegate.Factory): ViewBinder<*, *> =
            createViewDelegateBinder(factory::create)

        /**
         * Pairs RequestInboxViewModel's key with the binder spec named RequestInbox and the
         * default lifecycle.
         */
        fun createViewConfig(): ViewModelConfig =
            ViewModelConfig(
                ViewModelKey(RequestInboxViewModel::class.java, ""),
                ViewBinderSpec.Named("RequestInbox"),
                ViewModelLifecycle.Default
            )
    }

}
