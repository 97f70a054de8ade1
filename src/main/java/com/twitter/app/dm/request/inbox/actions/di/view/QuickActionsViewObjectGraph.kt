/*
 * Wires the view layer of the quick-action sheet: it inflates the sheet layout, builds an adapter
 * that renders every QuickAction with one binder, and supplies an item provider with stable ids.
 * It also binds the sheet view delegate and registers it with QuickActionViewModel through a named
 * view config.
 */
package com.twitter.app.dm.request.inbox.actions.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.app.dm.request.inbox.actions.QuickActionViewModel
import unnamed.AdapterFactory
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.ItemAdapter
import unnamed.ItemProvider
import unnamed.ItemProviderSource
import unnamed.LayoutIds
import unnamed.QuickAction
import unnamed.QuickActionBinder
import unnamed.QuickActionSheetViewDelegate
import unnamed.ViewBinder
import unnamed.ViewBinderSpec
import unnamed.ViewHostFactory
import unnamed.ViewModelConfig
import unnamed.ViewModelKey
import unnamed.ViewModelLifecycle
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface QuickActionsViewObjectGraph: ViewObjectGraph{

    interface Providers {

        /**
         * Only one binder is registered, so every item in this list is shown by QuickActionBinder.
         */
        fun createAdapter(binder: QuickActionBinder): AdapterFactory<QuickAction> {
            return ItemAdapter.Builder<QuickAction>()
                .add(binder)
                .build()
        }

        fun createViewModel(factory: ViewHostFactory): ContentViewProvider {
           return factory.create(LayoutIds.quick_action_sheet)
        }

        /**
         * Hands back the same ItemProvider object it is given, typed as its source interface, so
         * the source is the very object passed in.
         */
        fun asItemProvider(itemProvider: ItemProvider<QuickAction>): ItemProviderSource<QuickAction> = itemProvider

        // Stable ids are taken from each action's id
        fun createItemProvider(): ItemProvider<QuickAction> = ItemProvider(
            true,
            { item -> item.id.toLong() }
        )

        /**
         * Adapts the delegate factory's create method into a ViewBinder.
         */
        fun createViewDelegate(factory: QuickActionSheetViewDelegate.Factory):
                ViewBinder<*, *> = createViewDelegateBinder(factory::create)

        fun createViewConfig(): ViewModelConfig =
            ViewModelConfig(
                ViewModelKey(QuickActionViewModel::class.java, ""),
                ViewBinderSpec.Named("QuickActionSheet"),
                ViewModelLifecycle.Default
            )

    }

}
