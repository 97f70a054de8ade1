/*
 * Supplies view-scoped objects for the DM inbox. The controller is built from the retained filter
 * arguments and the hosting fragment, and the list adapter is then wired to the controller's item
 * events, the inbox data source and the main scheduler. The host bindings cast the fragment and
 * its typed view host to the more general types that other bindings request.
 */
package com.twitter.app.dm.inbox.di

import androidx.fragment.app.Fragment
import com.twitter.app.dm.inbox.DMInboxController
import com.twitter.app.legacy.list.di.TwitterListViewObjectGraph
import com.twitter.util.user.UserIdentifier
import unnamed.ComponentHolder
import unnamed.ConversationItems
import unnamed.ConversationLabelRepository
import unnamed.DMInboxListAdapter
import unnamed.DmDatabaseWriter
import unnamed.DmInboxFragment
import unnamed.FilterStateArgs
import unnamed.GraphAnnotation
import unnamed.InboxItemsFetcher
import unnamed.ObjectUtils
import unnamed.ReleaseCompletable
import unnamed.RequestFactory
import unnamed.RequestRepository
import unnamed.TaskScheduler
import unnamed.UserInfo
import unnamed.ViewHost

@GraphAnnotation
interface DMInboxViewObjectGraph : TwitterListViewObjectGraph {
    interface ViewBindings {
        /**
         * Splits FilterStateArgs into its bundle and inbox filter state, and takes the context
         * from the fragment holder when the controller is created.
         */
        fun createController(
            args: FilterStateArgs,
            fragment: ComponentHolder,
            contentOwner: UserIdentifier,
            isRequestsEnabled: Boolean,
            requestRepository: RequestRepository,
            databaseWrapper: DmDatabaseWriter,
            userInfo: UserInfo,
            taggedRequestRepositoryFactory: RequestFactory,
            conversationLabelRepository: ConversationLabelRepository,
            releaseCompletable: ReleaseCompletable,
        ) = DMInboxController(
            args.bundle,
            args.inboxFilterState,
            fragment.requireContext(),
            contentOwner,
            userInfo,
            isRequestsEnabled,
            requestRepository,
            taggedRequestRepositoryFactory,
            conversationLabelRepository,
            releaseCompletable,
        )

        /**
         * The adapter uses the controller only through itemEvents, so the controller has to be
         * created first.
         */
        fun createListAdapter(
            dmInboxController: DMInboxController,
            dmInboxListItemsDataSource: InboxItemsFetcher,
            mainScheduler: TaskScheduler,
        ): DMInboxListAdapter = DMInboxListAdapter(
            dmInboxListItemsDataSource,
            dmInboxController.itemEvents,
            mainScheduler,
        )

        fun provideViewHost(
            provider: DmInboxFragment,
        ): ViewHost<ConversationItems> = provider.viewHost

        /**
         * The fragment parameter is nullable but is force-unwrapped, so a null fragment throws
         * before the cast.
         */
        fun provideFragmentHost(
            fragment: Fragment?,
        ): ComponentHolder = ObjectUtils.cast(fragment!!)

        /**
         * Widens the typed view host by casting, so bindings that ask for ViewHost<Any> receive
         * the same instance.
         */
        fun provideBoundHost(
            bound: ViewHost<ConversationItems>,
        ): ViewHost<Any> {
            return ObjectUtils.cast(bound)
        }
    }
}
