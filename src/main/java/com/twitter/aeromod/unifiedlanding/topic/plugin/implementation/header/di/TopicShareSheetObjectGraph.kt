/*
 * Builds a topic share sheet graph from the values bound in its Builder. The providers bind the
 * share sheet container to a ViewTreeBinder, which is assembled from the view binder map, config
 * registry, view model factory, release action and event listener. They also register a
 * ShareSheetPresenter binder that receives a tagged dialog helper and a fixed "topic_error" sheet
 * config. ShareViewModel is built from the intent ids, the release action and a ShareViewState,
 * which holds the referring namespace, the page section prefix and the topic client event info.
 */
package com.twitter.aeromod.unifiedlanding.topic.plugin.implementation.header.di

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentManager
import com.twitter.menu.share.half.ShareViewModel
import unnamed.ComposeDependencyB
import unnamed.CompletableAction
import unnamed.DataViewFactory
import unnamed.DialogFragmentHelper
import unnamed.EventName
import unnamed.GraphAnnotation
import unnamed.IdCreatorPair
import unnamed.IntentFactory2
import unnamed.KeyedValueStore
import unnamed.MapValue
import unnamed.MenuNavigationListener
import unnamed.Navigator
import unnamed.ObjectGraphBase
import unnamed.PageSection
import unnamed.ShareChooserOpener
import unnamed.ShareSheetPresenter
import unnamed.ShareViewState
import unnamed.ShareableItem
import unnamed.SheetConfig
import unnamed.StoreProvider
import unnamed.TopicPageNavBar
import unnamed.TypeAdapterRegistry
import javax.inject.Provider
import unnamed.ViewBinder7
import unnamed.ViewBinderKey
import unnamed.ViewEventListener
import unnamed.ViewModelKey
import unnamed.ViewModelRegistry
import unnamed.ViewTreeBinder
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface TopicShareSheetObjectGraph : ObjectGraphBase {

    /**
     * Each setter returns the Builder, so calls chain before build.
     */
    @GraphAnnotation.Builder
    interface Builder {
        fun build(): TopicShareSheetObjectGraph

        fun releaseCompletable(releaseCompletable: CompletableAction): Builder

        /**
         * This is typed as a generic registry, and provideShareViewModel reads client event info
         * from it only when it is a TopicPageNavBar.
         */
        fun pageNavBar(pageNavBar: TypeAdapterRegistry): Builder

        fun sharedItem(sharedItem: ShareableItem): Builder

        fun intentIds(intentIds: IdCreatorPair): Builder

        fun menuNavigationListener(menuNavigationListener: MenuNavigationListener): Builder

        fun refEventNamespace(refEventNamespace: EventName): Builder

        fun pageEventSectionPrefix(pageEventSectionPrefix: PageSection): Builder

        /**
         * This container is the view that provideWeaver binds.
         */
        fun shareSheetContainer(shareSheetContainer: View): Builder
    }

    interface ShareSheetComponent : ComposeDependencyB {

        /**
         * Exposes the component's share sheet plugins as an untyped set.
         */
        fun getShareSheetPlugins(): Set<Any>

        interface ShareSheetProviders {

            // Wraps the keyed view model providers in a registry.
            fun provideViewModelMap(
                viewModelMap: Map<ViewModelKey, Provider<MapValue>>
            ): ViewModelRegistry = ViewModelRegistry(viewModelMap)

            // releaseCompletable is passed second to create, ahead of the config registry and view
            // model factory, which differs from the parameter order.
            fun provideWeaverFactory(
                viewBinderMap: Map<ViewBinderKey, ViewBinder7<*, *>>,
                configRegistry: KeyedValueStore,
                viewModelFactory: StoreProvider,
                releaseCompletable: CompletableAction,
                viewProcessor: ViewEventListener
            ) = ViewTreeBinder.create(
                viewBinderMap,
                releaseCompletable,
                configRegistry,
                viewModelFactory,
                viewProcessor
            )

            // Binds the container view with the weaver, and the result is exposed only as Any.
            fun provideWeaver(
                weaverFactory: ViewTreeBinder,
                shareSheetContainer: View
            ): Any = weaverFactory.bindView(shareSheetContainer)

            // The helper gets the fragment manager and a fixed tag for the bottom sheet.
            fun provideDialogPresenter(fragmentManager: FragmentManager): DialogFragmentHelper =
                DialogFragmentHelper(fragmentManager, "topic_landing_share_bottom_sheet")

            fun provideSheetConfig(): SheetConfig = SheetConfig(
                "topic_error"
            )

            fun provideShareSheetViewBinder(
                dialogPresenter: DialogFragmentHelper,
                resources: Resources,
                activity: Activity,
                navigator: Navigator<*>,
                dmIntents: IntentFactory2,
                inAppMessageManager: DataViewFactory,
                menuNavigationListener: MenuNavigationListener,
                sheetConfig: SheetConfig,
                shareChooserOpener: ShareChooserOpener,
                sharedItem: ShareableItem
            ): ViewBinder7<*, *> =
                createViewDelegateBinder {
                    // The presenter is built inside the lambda given to createViewDelegateBinder,
                    // from the ten dependencies captured above, so a presenter is created whenever
                    // the binder calls the lambda.
                    ShareSheetPresenter(
                        dialogPresenter,
                        resources,
                        activity,
                        navigator,
                        dmIntents,
                        inAppMessageManager,
                        menuNavigationListener,
                        sheetConfig,
                        shareChooserOpener,
                        sharedItem
                    )
                }

            // The intent ids and release action go straight to ShareViewModel, while the
            // namespace, section prefix and nav bar feed its ShareViewState.
            fun provideShareViewModel(
                releaseCompletable: CompletableAction,
                intentIds: IdCreatorPair,
                refEventNamespace: EventName,
                pageNavBar: TypeAdapterRegistry,
                pageEventSectionPrefix: PageSection
            ) = ShareViewModel(
                intentIds,
                ShareViewState(
                    refEventNamespace,
                    pageEventSectionPrefix,
                    // Only topic nav bars carry client event info.
                    (pageNavBar as? TopicPageNavBar)?.clientEventInfo
                ),
                releaseCompletable
            )
        }
    }
}
