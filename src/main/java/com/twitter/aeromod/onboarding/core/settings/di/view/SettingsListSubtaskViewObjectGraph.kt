/*
 * Supplies view-scoped dependencies for the settings list subtask through a nested module of
 * provider methods with default bodies. The module reads subtask values from the launching Intent,
 * narrows the generic TaskArgs to TimelineModule, wraps the ItemHost in a ComposeResult, and
 * builds the list adapter spec from a fixed chain of binders that share one view model, rich text
 * helper and event reporter.
 */
package com.twitter.aeromod.onboarding.core.settings.di.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.onboarding.ocf.analytics.OcfEventReporter
import com.twitter.onboarding.ocf.settings.SettingsListViewModel
import com.twitter.util.user.UserIdentifier

import unnamed.ComposeResult
import unnamed.ComposeResultFactory
import unnamed.DmSearchAdapterSpec
import unnamed.GraphAnnotation
import unnamed.ItemAdapterBuilder
import unnamed.ItemHost
import unnamed.ItemIdAdapter
import unnamed.ItemIdAdapterFactory
import unnamed.ItemSpec
import unnamed.LayoutIds
import unnamed.NavigationInstructionBinder
import unnamed.NavigationInstructionFactory
import unnamed.NavigationItemBinder
import unnamed.Navigator
import unnamed.OcfShowMoreDelegate
import unnamed.SettingsCheckboxBinder
import unnamed.SettingsHeaderBinder
import unnamed.SettingsListDisplayItem
import unnamed.SettingsValuesIntent
import unnamed.SpaceViewFactory
import unnamed.TaskArgs
import unnamed.TaskContext
import unnamed.TextViewBinder
import unnamed.TimelineModule

/**
 * Object graph for the [com.twitter.aeromod.onboarding.core.settings.SettingsListSubtaskActivity].
 */
@GraphAnnotation
interface SettingsListSubtaskViewObjectGraph : ViewObjectGraph {

    /**
     * Every method here has a default body, so implementors inherit these providers unchanged.
     */
    interface SettingsListViewModule {

        /**
         * Passes the received ItemHost straight to ComposeResultFactory; nothing else is
         * configured.
         */
        fun provideDispatcherHost(provider: ItemHost): ComposeResult =
            ComposeResultFactory.create(provider)

        /**
         * Each call returns a new ItemIdAdapter typed to SettingsListDisplayItem.
         */
        fun provideAdapterFactory(): ItemIdAdapterFactory<SettingsListDisplayItem> = ItemIdAdapter()

        /**
         * Subtask values come from the Intent that started the screen, through
         * SettingsValuesIntent.fromIntent.
         */
        fun provideSubtaskArgs(intent: Intent): SettingsValuesIntent =
            SettingsValuesIntent.fromIntent(intent)

        /**
         * Unchecked downcast: if the TaskArgs instance is not a TimelineModule, providing this
         * value throws ClassCastException.
         */
        fun provideSubtaskProperties(properties: TaskArgs): TimelineModule =
            properties as TimelineModule

        /**
         * Adds six entries in this order: header, checkbox, navigation item, navigation
         * instruction, show-more delegate, and a SpaceViewFactory-backed ItemSpec for
         * SettingsListDisplayItem. The checkbox, instruction and show-more entries share
         * viewModel, and layoutInflater is used only by the spacer factory.
         */
        fun provideTaskGraph(
            userIdentifier: UserIdentifier,
            layoutInflater: LayoutInflater,
            viewModel: SettingsListViewModel,
            ocfRichTextProcessorHelper: TextViewBinder,
            navigationHandler: NavigationHandler,
            ocfEventReporter: OcfEventReporter,
            navigator: Navigator<*>,
            taskContext: TaskContext,
            activity: Activity,
            navigationInstructionFactory: NavigationInstructionFactory
        ): DmSearchAdapterSpec<SettingsListDisplayItem> =
            ItemAdapterBuilder.Builder<SettingsListDisplayItem>()
                .add(SettingsHeaderBinder())
                .add(
                    SettingsCheckboxBinder(
                        ocfRichTextProcessorHelper,
                        viewModel,
                        userIdentifier,
                        ocfEventReporter
                    )
                )
                .add(NavigationItemBinder(navigationHandler, ocfRichTextProcessorHelper))
                .add(
                    NavigationInstructionBinder(
                        ocfRichTextProcessorHelper,
                        viewModel,
                        navigator,
                        taskContext,
                        activity,
                        navigationInstructionFactory
                    )
                )
                .add(
                    OcfShowMoreDelegate(
                        viewModel,
                        ocfEventReporter,
                        LayoutIds.SETTINGS_LIST,
                        "settings"
                    )
                )
                .add(ItemSpec(SettingsListDisplayItem::class.java, SpaceViewFactory(layoutInflater)))
                .build()
    }
}
