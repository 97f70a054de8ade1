/*
 * Declares the view-scoped graph for the share sheet, built on the engagement action-sheet view
 * graph, and exposes the fragment's dependencies and its dialog view model. The nested module
 * turns the hosting fragment's arguments into ShareSheetArgs, then reads the view options and
 * shared item from them. Those two values, together with the data sources, pick the data provider
 * for the sheet. The same fragment is also cast to the dialog navigation delegate that the
 * carousel binder receives.
 */
package com.twitter.app.share.di.view

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.menu.share.full.providers.ShareSheetDialogViewModel
import com.twitter.subsystems.nudges.engagements.di.TweetEngagementActionSheetViewObjectGraph
import com.twitter.util.user.UserIdentifier
import unnamed.ConstantFunction
import unnamed.CompletableAction
import unnamed.DataSource
import unnamed.DialogItemNavigationDelegate
import unnamed.DMUser
import unnamed.DmSearchAdapterSpec
import unnamed.ExternalAppItems
import unnamed.FilterState
import unnamed.GraphAnnotation
import unnamed.Identifier
import unnamed.InboxItemWithParticipants
import unnamed.ListDataSource
import unnamed.Lifecycle
import unnamed.Mapper2
import unnamed.RehireShareCarouselConfig
import unnamed.SelectedShareSheetViewData
import unnamed.ShareableItem
import unnamed.ShareActionsBinderFactory
import unnamed.ShareOptions
import unnamed.ShareSheetArgs
import unnamed.ShareSheetFragmentDependencies
import unnamed.ShareSheetDataProvider
import unnamed.SharePackageInfo
import unnamed.StateProvider4
import unnamed.Suggestion
import unnamed.ActionItemsSource
import unnamed.GroupedShareSheetDataProvider
import unnamed.AdapterProviderImpl
import unnamed.ItemSelectionBinder
import unnamed.SuggestionDataSource
import unnamed.ItemSelectionDelegate

@GraphAnnotation
interface ShareSheetViewObjectGraph : TweetEngagementActionSheetViewObjectGraph {

    /**
     * Entry point for the dependency bundle that the share sheet fragment consumes from this
     * graph.
     */
    fun getShareSheetFragmentDependencies(): ShareSheetFragmentDependencies

    /**
     * Entry point for the dialog view model, resolved within the view scope of this graph.
     */
    fun getShareSheetDialogViewModel(): ShareSheetDialogViewModel

    /**
     * Builder for the view object graph.
     */
    @GraphAnnotation.Builder
    interface Builder : ViewObjectGraph.ViewObjectGraphBuilder

    /**
     * Provides the objects used by the share sheet view.
     */
    interface ShareSheetViewModule {

        /**
         * Wraps the selection delegate so that ExternalAppItems rows report taps through it.
         */
        fun provideItemSelectionBinder(
            itemSelectionDelegate: ItemSelectionDelegate
        ): DmSearchAdapterSpec<ExternalAppItems> = ItemSelectionBinder(itemSelectionDelegate)

        /**
         * Each call builds a new AdapterProviderImpl, so the selection state is shared only if the
         * graph scopes this binding.
         */
        fun provideSelectedItems(): StateProvider4<ExternalAppItems> =
            AdapterProviderImpl()

        // The hosting fragment acts as the navigation delegate for dialog items.
        fun provideDialogItemNavigationDelegate(
            fragment: Fragment?
        ): DialogItemNavigationDelegate<SelectedShareSheetViewData> = fragment as DialogItemNavigationDelegate<SelectedShareSheetViewData>

        /**
         * The factory's constructor takes the delegate, then the item binder directory, then the
         * release completable, which differs from this method's parameter order.
         */
        fun provideShareCarouselBinder(
            dialogItemNavigationDelegate: DialogItemNavigationDelegate<SelectedShareSheetViewData>,
            releaseCompletable: CompletableAction,
            carouselItemBinderDirectory: DmSearchAdapterSpec<ExternalAppItems>
        ): DmSearchAdapterSpec<ExternalAppItems> = ShareActionsBinderFactory(
            dialogItemNavigationDelegate,
            carouselItemBinderDirectory,
            releaseCompletable
        )

        /**
         * Resources come from whatever Context the graph binds, so they follow that context's
         * configuration.
         */
        fun provideResources(context: Context): Resources = context.resources

        /**
         * When the fragment is null, ShareSheetArgs receives null instead of a bundle.
         */
        fun provideDialogFragmentArgs(
            fragment: Fragment?
        ): ShareSheetArgs = ShareSheetArgs(fragment?.getArguments())

        /**
         * The options stored in the arguments must be a ShareOptions instance, because the result
         * is cast to that type.
         */
        fun provideViewOptions(
            dialogFragmentArgs: ShareSheetArgs
        ): ShareOptions = dialogFragmentArgs.viewOptions as ShareOptions

        /**
         * The return type is inferred from the sharedItem property on ShareSheetArgs.
         */
        fun provideSharedItem(
            dialogFragmentArgs: ShareSheetArgs
        ) = dialogFragmentArgs.sharedItem

        /**
         * The user identifier and the Lifecycle provider are passed to SuggestionDataSource in the
         * reverse order from how this method declares them.
         */
        fun provideConversationDataSource(
            inboxItemsWithParticipantsDataSource: DataSource<FilterState, List<InboxItemWithParticipants>>,
            dataSource: DataSource<ConstantFunction, List<DMUser>>,
            userIdentifier: UserIdentifier,
            userProvider: Lifecycle,
            titleFactory: Mapper2<InboxItemWithParticipants, String>
        ): DataSource<ConstantFunction, List<Suggestion>> = SuggestionDataSource(
            inboxItemsWithParticipantsDataSource,
            dataSource,
            userProvider,
            userIdentifier,
            titleFactory
        ) as DataSource<ConstantFunction, List<Suggestion>>

        // Uses the grouped provider when the share carousel is enabled.
        fun provideShareSheetBinder(
            viewOptions: ShareOptions,
            carouselActionItemFactory: Mapper2<ExternalAppItems.ExternalAppViewData, ExternalAppItems.ExternalAppViewData>,
            sharePackageDataSource: ListDataSource<ShareableItem, List<SharePackageInfo>>,
            sharedItem: ShareableItem,
            shareTargetOrderingDataSource: ListDataSource<ConstantFunction, List<Identifier>>
        ): ShareSheetDataProvider {
            // The flag is read each time this provider method runs, not once when the graph is
            // built.
            return if (RehireShareCarouselConfig.isCarouselEnabled) {
                // The grouped provider combines the shared item and options with the package list
                // and the target-ordering source to build its sections.
                GroupedShareSheetDataProvider(
                    sharedItem,
                    viewOptions,
                    carouselActionItemFactory,
                    sharePackageDataSource,
                    shareTargetOrderingDataSource
                )
            } else {
                // Without the carousel, only the view options are used, so the factory and
                // data-source arguments go unused.
                ActionItemsSource(viewOptions)
            }
        }
    }
}
