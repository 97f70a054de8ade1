/*
 * Wires the view layer of the business hours screen. A type registry maps each timeline item class
 * to its binder. The tile item provider joins that registry with the items from
 * BusinessHoursCollectionProvider. BusinessHoursViewDelegate then takes that adapter together with
 * the launchers, dialogs, toolbar controller and lifecycle. The same collection provider and
 * ReleaseCompletable go to both the adapter and the delegate, so both read one item source and end
 * with one release signal.
 */
package com.twitter.business.moduleconfiguration.businessinfo.hours.di

import android.view.View
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ActionItemAdapter
import unnamed.ActivityFinisher
import unnamed.AdapterFactory
import unnamed.BusinessHoursActionDispatcher
import unnamed.BusinessHoursAdapter
import unnamed.BusinessHoursCollectionProvider
import unnamed.BusinessHoursDaySummaryItemBinder
import unnamed.BusinessHoursDelegate
import unnamed.BusinessHoursItemBinder
import unnamed.BusinessHoursViewDelegate
import unnamed.BusinessListSelectionLauncher
import unnamed.ConfirmationDialogs
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.HeaderItemBinder
import unnamed.HoursPickerLauncher
import unnamed.MapUtils
import unnamed.MenuEvent
import unnamed.R
import unnamed.ReleaseCompletable
import unnamed.ResultsHolder
import unnamed.TileItemProvider
import unnamed.TimelineItem
import unnamed.ToolbarMenuController
import unnamed.TypeRegistry
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewHostFactory
import unnamed.ViewLifecycle
import unnamed.createViewDelegateBinder
import unnamed.pairTo

/**
 * View Object Graph for Business Hours Screen
 */
@GraphAnnotation
interface BusinessHoursViewObjectGraph : ViewObjectGraph {

    /**
     * Groups the provider methods that build the screen's view objects from their injected
     * dependencies.
     */
    interface ViewObjectsModule {
        /**
         * Keys each of the six TimelineItem subclasses by its Class object to the binder that
         * renders it. The pairing follows the map entries, not the parameter names, so Type is
         * bound to the BusinessHoursAdapter and Timezone to the ActionItemAdapter. A new item
         * subclass needs both a parameter and an entry here.
         */
        fun provideViewBinderDirectory(
            businessHoursTypeItemBinder: BusinessHoursAdapter,
            businessHoursHeaderItemBinder: HeaderItemBinder,
            businessHoursDaySummaryItemBinder: BusinessHoursDaySummaryItemBinder,
            businessHoursIntervalItemBinder: BusinessHoursItemBinder,
            businessHoursAddIntervalItemBinder: BusinessHoursDelegate,
            businessHoursTimezoneItemBinder: ActionItemAdapter,
        ): AdapterFactory<TimelineItem> = TypeRegistry(
            MapUtils.mapOf(
                TimelineItem.Type::class.java pairTo businessHoursTypeItemBinder,
                TimelineItem.Header::class.java pairTo businessHoursHeaderItemBinder,
                TimelineItem.DaySummary::class.java pairTo businessHoursDaySummaryItemBinder,
                TimelineItem.Interval::class.java pairTo businessHoursIntervalItemBinder,
                TimelineItem.AddInterval::class.java pairTo businessHoursAddIntervalItemBinder,
                TimelineItem.Timezone::class.java pairTo businessHoursTimezoneItemBinder
            )
        )

        /**
         * TileItemProvider takes the collection provider first, then the registry, then the
         * release signal, which differs from this method's parameter order.
         */
        fun provideItemAdapter(
            viewBinderDirectory: AdapterFactory<TimelineItem>,
            collectionProvider: BusinessHoursCollectionProvider,
            releaseCompletable: ReleaseCompletable
        ): TileItemProvider<TimelineItem> =
            TileItemProvider(collectionProvider, viewBinderDirectory, releaseCompletable)

        /**
         * Builds the screen's content view from the business_hours_layout resource.
         */
        fun provideContentViewProvider(
            contentViewProviderFactory: ViewHostFactory
        ): ContentViewProvider =
            contentViewProviderFactory.create(R.layout.business_hours_layout)

        /**
         * The lambda only runs once a View is supplied, so the delegate is created per view.
         * Arguments are passed by position in the delegate constructor's order.
         * menuEventObservable therefore comes before activityFinisher, the reverse of the
         * parameter list here, and reordering either side means checking the other.
         */
        fun provideViewPresenter(
            itemAdapter: TileItemProvider<TimelineItem>,
            collectionProvider: BusinessHoursCollectionProvider,
            hoursPickerLauncher: HoursPickerLauncher,
            activityFinisher: ActivityFinisher,
            menuEventObservable: ResultsHolder<MenuEvent>,
            businessHoursActionDispatcher: BusinessHoursActionDispatcher,
            businessInfoDialogBuilder: ConfirmationDialogs,
            listSelectionScreenLauncher: BusinessListSelectionLauncher,
            navigationConfigurator: ToolbarMenuController,
            viewLifecycle: ViewLifecycle,
            releaseCompletable: ReleaseCompletable
        ): ViewBinder7<*, *> = createViewDelegateBinder { view: View ->
            BusinessHoursViewDelegate(
                view,
                itemAdapter,
                collectionProvider,
                hoursPickerLauncher,
                menuEventObservable,
                activityFinisher,
                businessHoursActionDispatcher,
                businessInfoDialogBuilder,
                listSelectionScreenLauncher,
                navigationConfigurator,
                viewLifecycle,
                releaseCompletable
            )
        }
    }
}
