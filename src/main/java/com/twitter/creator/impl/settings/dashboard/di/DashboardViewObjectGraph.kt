/*
 * Builds the view-layer pieces of the dashboard screen: a binder host keyed to DashboardViewModel,
 * a view binder made from the dashboard view delegate factory, and a stable-id list adapter.
 * createViewBinderDirectory builds a map from item class to binder. Its return type matches the
 * directory parameter of createListAdapter, which combines it with the list source and a release
 * action. provideScopedFactory gives a factory for the DASHBOARD binding key.
 */
package com.twitter.creator.impl.settings.dashboard.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.creator.impl.settings.dashboard.DashboardViewModel
import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem
import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem
import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem
import unnamed.BindingKeys
import unnamed.ComponentIds
import unnamed.CompletableAction
import unnamed.DashboardEarningItemDelegate
import unnamed.DashboardEmptyListItem
import unnamed.DashboardHeaderItem
import unnamed.DashboardItemAdapter
import unnamed.DashboardListAdapter
import unnamed.DashboardDividerItem
import unnamed.DashboardViewDelegate
import unnamed.DataInjector
import unnamed.DmSearchAdapterSpec
import unnamed.EmptyListTextDelegate
import unnamed.GraphAnnotation
import unnamed.HeaderItemBinder2
import unnamed.ItemAdapter
import unnamed.ScopedFactory
import unnamed.TypeRegistry2
import unnamed.ViewBinder
import unnamed.ViewBinderHost
import unnamed.ViewBinderSpec
import unnamed.ViewHolderDelegate
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface DashboardViewObjectGraph : ViewObjectGraph {

    interface ViewModule {

        /**
         * Keys the host by the DashboardViewModel class and names its spec "Dashboard", placing it
         * in the view binder scope instance.
         */
        fun provideDashboardViewHost(): ViewBinderHost = ViewBinderHost(
            key = ViewModelKey(DashboardViewModel::class.java, ""),
            viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec("Dashboard"),
            scopeName = ComponentIds.ViewBinderScopeInstance
        )

        /**
         * Wraps the list source, the class-to-binder directory and the release action into one
         * adapter for DashboardListItem rows.
         */
        fun createListAdapter(
            collectionProvider: DashboardListAdapter,
            viewBinderDirectory: DmSearchAdapterSpec<DashboardListItem>,
            releaseCompletable: CompletableAction
        ): ItemAdapter<DashboardListItem> {
            return ItemAdapter(collectionProvider, viewBinderDirectory, releaseCompletable).apply {
                // Stable ids are switched on inside apply, so the same adapter instance is
                // returned with the setting already in place.
                setHasStableIds(true)
            }
        }

        /**
         * Passes factory::create as a reference rather than calling it, so the binder decides when
         * each view delegate is created.
         */
        fun provideViewDelegateBinder(factory: DashboardViewDelegate.Factory): ViewBinder<*, *> =
            createViewDelegateBinder(factory::create)

        /**
         * Each DashboardListItem subclass appears once as a key, paired with the binder that
         * renders it; an item class not listed here has no entry in the map.
         */
        fun createViewBinderDirectory(
            dashboardOrderItemBinder: DashboardItemAdapter,
            dashboardEarningItemBinder: DashboardEarningItemDelegate,
            headerItemBinder: HeaderItemBinder2,
            emptyListItemBinder: EmptyListTextDelegate,
            dividerItemBinder: ViewHolderDelegate
        ): DmSearchAdapterSpec<DashboardListItem> =
            TypeRegistry2(
                mapOf(
                    DashboardOrderItem::class.java to dashboardOrderItemBinder,
                    DashboardEarningItem::class.java to dashboardEarningItemBinder,
                    DashboardHeaderItem::class.java to headerItemBinder,
                    DashboardEmptyListItem::class.java to emptyListItemBinder,
                    DashboardDividerItem::class.java to dividerItemBinder
                )
            )

        /**
         * Asks the injector for the factory registered under BindingKeys.DASHBOARD.
         */
        fun provideScopedFactory(factory: DataInjector): ScopedFactory =
            factory.create(BindingKeys.DASHBOARD)
    }
}
