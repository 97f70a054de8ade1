/*
 * Shows a communities timeline on top of the shared profile timeline base, adding an app bar, a
 * one-time welcome sheet and custom empty states. The init block wires everything at construction.
 * Finished list requests are rebroadcast with the user identifier, and data source emissions turn
 * on auto refresh until that stream completes. The first emission also subscribes to join-state
 * refresh events and offers the welcome sheet. Refresh subscriptions are kept in one list, which
 * is disposed when the release completable finishes.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout

@Suppress("LongParameterList")
class CommunitiesTimelineFragment(
    dependencies: TimelineDependencies,
    timelineIdentifier: TimelineIdentifier,
    args: TimelineFragmentArgs,
    dmComposeHandler: ItemActionListener<Tweet>,
    lingerImpressionHelper: LingerImpressionHelper<TimelineItem>,
    friendshipCache: TwitterFriendshipCache,
    inlineDismissController: InlineDismissController,
    itemCollectionProvider: ListenerList2<TimelineItem>,
    applicationContext: Context,
    mediaPrefetcher: MediaPrefetcher,
    timelineItemScribeReporter: TimelineItemScribeReporter,
    timelinePinnedHeaderAdapter: PinnedHeaderAdapter,
    itemBinderDirectory: ItemBinderDirectory<TimelineItem>,
    results: EventSource<ActivityResult>,
    viewportController: ViewportController,
    scribeAssociation: ScribeAssociation,
    communitiesHTLRequestCompleteBroadcaster: CommunitiesHTLRequestCompleteBroadcaster,
    joinStateEventDispatcher: JoinStateEventDispatcher,
    releaseCompletable: CompletableAction,
    private val sharedPreferences: Preferences,
    private val supportedFragmentManager: FragmentManager,
    private val bottomSheetOpener: CommunitiesBottomSheetLauncher
) : BaseProfileFragment(
    dependencies,
    timelineIdentifier,
    args,
    dmComposeHandler,
    lingerImpressionHelper,
    friendshipCache,
    inlineDismissController,
    itemCollectionProvider,
    applicationContext,
    mediaPrefetcher,
    timelineItemScribeReporter,
    timelinePinnedHeaderAdapter,
    itemBinderDirectory,
    results,
    viewportController,
    scribeAssociation
) {
    // Resolved once from the base class's content view during construction, so that view must
    // already exist when this initializer runs.
    private val appBar = contentView.view.findViewById(R.id.communities_app_bar) as AppBarLayout
    // Holds the nested join-state refresh subscriptions; it is cleared only by the release handler
    // in init.
    private val disposables = DisposableList()

    // Overrides the base args with constants: no request mode, no login required and pages of 55
    // items.
    class CommunitiesArgs(
        bundle: Bundle
    ) : TimelineFragmentArgs(bundle) {
        override val requestMode: RequestParams
            get() = RequestParams.NONE
        override val requiresLogin = false
        override val pageName = PAGE_NAME
        override val section = SECTION
        override val pageSize = 55
    }

    init {
        // Each completed list request republishes the current user identifier to the broadcaster's
        // subject.
        listRequestEvents.onRequestComplete {
            communitiesHTLRequestCompleteBroadcaster.requestCompleteSubject.onNext(userIdentifier)
        }

        // Single-use subscription, released once the data source completes
        val autoRefreshSubscription = DisposableSlot()
        autoRefreshSubscription.set(
            dataSource().observe()
                .doOnComplete {
                    autoRefreshSubscription.dispose()
                }
                .subscribe {
                    listViewHost.setAutoRefreshEnabled(true)
                }
        )

        // Released after the first emission
        val joinStateSubscription = DisposableSlot()
        joinStateSubscription.set(
            dataSource().observe()
                .subscribe {
                    // The nested subscription goes into disposables, not the slot, so it keeps
                    // receiving refresh events after the slot is disposed below.
                    disposables.add(
                        joinStateEventDispatcher.refreshEvents()
                            .subscribe { intentionalRefresh ->
                                if (intentionalRefresh) {
                                    resetTimeline()
                                    setState(3)
                                    joinStateEventDispatcher.update(false)
                                }
                            }
                    )
                    showWelcomeSheet()
                    // Disposing here runs the refresh subscription and the welcome check only on
                    // the first emission, so later emissions don't stack duplicate subscriptions.
                    joinStateSubscription.dispose()
                }
        )

        releaseCompletable.onCompleteRun {
            disposables.dispose()
        }
    }

    override fun createListOptions(
        listOptions: ListOptions.Builder
    ): ListOptions.Builder {
        val title = resources.getString(R.string.community_no_community)
        listOptions.setTitle(title)
        listOptions.setLayoutRes(R.layout.async_list_layout)

        // Tapping this primary item resets the timeline and sets state 3, the same steps as an
        // intentional join-state refresh.
        val emptyView = EmptyStateItem(
            ViewConfigurationBuilder()
                .setTitle(StringResolver.from(R.string.community_no_community))
                .setSubtitle(StringResolver.from(R.string.follow_description))
                .setLimit(1)
                .build()
        ).setCallback {
            resetTimeline()
            setState(3)
        }

        listOptions.header().setEmptyState(
            EmptyStateItem(
                ViewConfigurationBuilder()
                    .setTitle(StringResolver.from(R.string.welcome_to_communities))
                    .setSubtitle(StringResolver.from(R.string.the_app_is_rolling_out))
                    .setIllustration(EmptyStateImage.Communities).build()
            )
        )

        listOptions.header().setPrimary(emptyView)

        return listOptions
    }

    override fun createAdapterFactory(): ComposerCallbacks {
        // The lambda re-reads maxId on each call, so the policy sees the current value rather than
        // one captured here.
        return AutoRefreshPolicy(
            { maxId },
            true,
            true,
            this
        )
    }

    override fun onScrollToTop(allowSmooth: Boolean): Boolean {
        // The app bar is expanded before the base scroll so the header is visible at the top; the
        // base class decides the return value.
        appBar.setExpanded(true, allowSmooth)
        return super.onScrollToTop(allowSmooth)
    }

    override fun createArgs(): CommunitiesArgs {
        return CommunitiesArgs(requireArguments())
    }

    private fun showWelcomeSheet() {
        // Shows the sheet only when the preference flag is unset and no fragment with the sheet
        // tag is attached, which avoids stacking a second copy.
        if (!sharedPreferences.getBoolean("communities_welcome_sheet_shown", false) &&
            supportedFragmentManager.findFragmentByTag(
                "TAG_COMMUNITIES_BOTTOM_SHEET_FRAGMENT"
            ) == null
        ) {
            // The flag is stored before showing, so later calls skip the sheet even if this one is
            // dismissed at once.
            val editor = sharedPreferences.edit()
            editor.putBoolean("communities_welcome_sheet_shown", true)
            editor.apply()
            bottomSheetOpener.show(CommunityDialogState.Welcome(BottomSheetType.DEFAULT))
        }
    }

    companion object {
        private const val PAGE_NAME = "communities"
        private const val SECTION = "timeline"
    }
}
