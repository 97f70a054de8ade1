/*
 * Supplies the view-scope bindings for the primary choice selection dialog: the header state, the
 * layout host, the choice list with its adapter, the view delegate binder and the view config. The
 * choices come from the ChoiceSelectionViewOptions provided by the retained graph. They are
 * wrapped as display items in a list provider, and that provider feeds the ItemAdapter along with
 * the binder directory and the release completable.
 */
package com.twitter.aeromod.onboarding.core.choiceselection.di.retained

import com.twitter.aeromod.onboarding.core.choiceselection.PrimaryChoiceSelectionViewModel
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.AuthSettingsHolder
import unnamed.ChoiceDisplayItem
import unnamed.ChoiceOptionDisplayItem
import unnamed.ChoiceSelectionProperties
import unnamed.ChoiceSelectionViewOptions
import unnamed.CompletableAction
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.DmSearchAdapterSpec
import unnamed.Event
import unnamed.GraphAnnotation
import unnamed.HeaderState
import unnamed.ItemAdapter
import unnamed.ItemAdapterBuilder
import unnamed.ItemHost
import unnamed.ItemListAdapter4
import unnamed.ItemProvider
import unnamed.LayoutSpecs
import unnamed.PrimaryChoiceSelectionViewDelegate
import unnamed.SerializableRecord3
import unnamed.UserRowBinder
import unnamed.ViewBinder7
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface PrimaryChoiceSelectionDialogViewObjectGraph : ViewObjectGraph {
    interface PrimaryChoiceSelectionViewModule {
            /**
             * Uses as?, so properties of another type yield the all-null header instead of
             * throwing. A missing header provider or a missing header gives the same fallback.
             */
            fun provideInitialState(properties: SerializableRecord3): HeaderState =
                (properties as? ChoiceSelectionProperties)
                    ?.headerProvider
                    ?.header
                    ?: HeaderState(null, null, null, null)

            fun provideViewProvider(factory: DataInjector): ItemHost =
                factory.create(LayoutSpecs.PRIMARY_CHOICE_SELECTION)

            /**
             * Each choice becomes one ChoiceOptionDisplayItem, in the same order, so an empty
             * choice list gives an empty item list. The items are set once, wrapped in an Event,
             * when the provider is created.
             */
            fun provideItemProvider(viewOptions: ChoiceSelectionViewOptions): ItemProvider<ChoiceDisplayItem> =
                ItemListAdapter4<ChoiceDisplayItem>().apply { setItems(Event(viewOptions.choices.map { ChoiceOptionDisplayItem(it) })) }

            fun provideViewDelegate(factory: PrimaryChoiceSelectionViewDelegate.Factory): ViewBinder7<*, *> =
                createViewDelegateBinder(factory::create)

            /**
             * The directory is built with just the single binder passed in here.
             */
            fun provideItemBinderDirectory(
                radioBinder: UserRowBinder,
            ): DmSearchAdapterSpec<ChoiceDisplayItem> =
                ItemAdapterBuilder.Builder<ChoiceDisplayItem>()
                    .addBinder(radioBinder)
                    .build()

            /**
             * Combines the provider and directory from the bindings above with the release
             * completable.
             */
            fun createItemAdapter(
                itemProvider: ItemProvider<ChoiceDisplayItem>,
                viewItemBinderDirectory: DmSearchAdapterSpec<ChoiceDisplayItem>, releaseCompletable: CompletableAction,
            ): ItemAdapter<ChoiceDisplayItem> =
                ItemAdapter(itemProvider, viewItemBinderDirectory, releaseCompletable)

            /**
             * The view model key pairs the view model class with an empty string.
             */
            fun provideViewConfig(): AuthSettingsHolder =
                AuthSettingsHolder(
                    viewModelKey = ViewModelKey(PrimaryChoiceSelectionViewModel::class.java, ""),
                    baseViewBinderSpec = ViewBinderSpec.Named("PrimaryChoiceSelection"),
                    viewBinderScope = ComponentIds.ViewBinderScopeInstance
                )

    }
}
