/*
 * Hosts the direct-message inbox list. The constructor wires a ConversationClickListener
 * (inboxAdapter) with callbacks, registers item binders chosen by filter state and feature flags,
 * and forwards pending updates, account changes and activity results into inboxAdapter. Lifecycle
 * overrides drive DMInboxController: resume fetches the inbox for its filter state, and a data
 * load either publishes a last-seen request or resets the filter. Pause reports an inbox-open
 * event and then pauses, and release frees the controller. The argument filter state also picks
 * the empty-state content, while each refresh may show one of two education dialogs, reusing one
 * already found by tag.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.twitter.aeromod.settings.dm.DMSettingsActivity
import com.twitter.app.dm.inbox.DMInboxController
import io.reactivex.disposables.CompositeDisposable

class DmInboxFragment(
    dependencies: TimelineDependencies,
    private val activityResults: EventSource<ActivityResult>,
    private val controller: DMInboxController,
    private val dmInboxRepository: Lazy<DMInboxRepository>,
    private val japanEducationFlagRepository: FlagRepository,
    private val educationController: ReactionEducationTracker,
    private val japanDialog: EducationDialog,
    private val conversationPinningEducationViewOptions: EducationViewOptions,
    private val pinnedConversationsEnabled: Boolean,
    conversationLabelRepository: ConversationLabelRepository,
    factory: RequestFactory,
    navigator: Navigator<*>,
    chatOpenTracker: DmChatOpenTracker,
    private val inboxOpenTracker: InboxOpenTracker
) : BaseTimelineFragment<DMInboxListItem>(dependencies) {
    /**
     * Read once when the fragment is built; it is declared above init, so it is already set when
     * createRequestItemBinder reads it there.
     */
    private val useNewInboxItems = isVdlInboxP0Enabled()
    /**
     * Every conversation binder receives this listener, so it must be assigned before the binder
     * registry is built further down in init.
     */
    private val inboxAdapter: ConversationClickListener
    /**
     * Assigned near the end of init; publishInboxState sends last-seen requests through it.
     */
    private val profileEventPublisher: RequestBuilder<UpdateLastSeenEventRequest>

    init {
        controller.setViewHost(viewHost)
        run {
            viewHost.listWrapper
                .setItemAnimator(DefaultItemAnimator())
        }
        // Snapshot of the current app state; only its logged-in flag is passed on below.
        val self = AppState.getCurrent()
        val displayNameResolver = DisplayNameResolver(context, mContentOwner)
        // Lets inboxAdapter check fragment readiness, show list dialogs through the dialog
        // fragment manager, and make accessibility announcements.
        val callbacks = object : ConversationClickListener.Callbacks {
            override fun isReady(): Boolean {
                // Callers act only when the fragment is live and active, no pull refresh is
                // running, and the activity is neither finishing nor being recreated.
                return (!mFragment.isDestroyed() && mFragment.isActive()
                        && !this@DmInboxFragment.isPullRefreshing
                        && !mActivity.isFinishing
                        && !mActivity.isChangingConfigurations)
            }

            override fun showFragment(fragment: ListDialog) {
                fragment
                    .setOwner(mFragment)
                    .showIn(dialogFragmentManager)
            }

            // Resolves the string resource and announces it on the content view.
            override fun announce(resId: Int) {
                contentViewProvider.view.announceForAccessibility(
                    context.getString(resId)
                )
            }
        }
        // Per-user data source; its message store and conversation cache go to inboxAdapter.
        val dataSource = DmDataSourceLocator.forUser(mCurrentUser)
        // This filter state picks the conversation binder, tags the pivot click log and is handed
        // to inboxAdapter.
        val inboxFilterState = getFragmentArguments().inboxFilterState
        inboxAdapter = ConversationClickListener(
            dependencies.savedState,
            mActivity,
            mContentOwner,
            mFragment.requireFragmentManager(),
            self.isLoggedIn,
            pinnedConversationsEnabled,
            displayNameResolver,
            callbacks,
            inboxFilterState,
            dataSource.messageStore,
            dataSource.conversationCache,
            conversationLabelRepository,
            DataViewFactory.getInstance(),
            factory,
            navigator,
            chatOpenTracker
        )
        // Logs the click tagged with the current filter's event log, then opens the inbox filtered
        // to UNTRUSTED_LOW_QUALITY.
        val onLowQualityPivotClickListener = View.OnClickListener {
            Analytics.log(
                ClientEventLog(
                    LOG_SECTION,
                    inboxFilterState.getReportEventLog(),
                    LOG_ELEMENT_LOW_QUALITY_PIVOT,
                    LOG_ACTION_CLICK
                )
            )
            context
                .startActivity(
                    DmIntentFactory.get()
                        .createFilterIntent(
                            context,
                            FilterState.UNTRUSTED_LOW_QUALITY
                        )
                )
        }
        // Logs the NSFW secondary action before opening the DM settings screen.
        val onSettingsClickListener = View.OnClickListener {
            logNsfwSecondaryAction()
            context.startActivity(Intent(context, DMSettingsActivity::class.java))
        }
        // The user's draft store serves as the dismissible behind the feedback prompt's
        // DismissDialogAction.
        val dismissibleDialog = DmDataSourceLocator.forUser(mCurrentUser).draftStore
        val itemProvider = ListItemProvider()
        // One binder per list item kind; the conversation and request binders vary with flags and
        // filter state, and the conversation binder needs inboxAdapter set above.
        val binderRegistry = BinderRegistry.Builder<DMInboxListItem>()
            .add(createInboxItemBinder(inboxFilterState))
            .add(WorryingPivotItemBinder(onLowQualityPivotClickListener))
            .add(
                FeedbackPromptDelegate(
                    DismissDialogAction(dismissibleDialog),
                    onSettingsClickListener
                )
            )
            .add(InboxSectionHeaderBinder(context.resources))
            .add(
                InboxNoticeBinder(
                    context.resources
                )
            )
            .add(createRequestItemBinder())
            .add(InboxLoadingBinder())
            .build()
        // The adapter shares the fragment's subscriptions and reads from itemProvider, which the
        // view host also receives.
        val adapter = ItemAdapter(itemProvider, binderRegistry, subscriptions)
        viewHost.setAdapter(adapter, itemProvider)
        viewHost.listWrapper
            .addItemDecoration(ItemSpacingDecoration(context.resources))
        // On every bind, resets the filter whenever the controller reports that a reset is due.
        adapter.setOnItemBoundListener(object : ItemBoundListener<DMInboxListItem> {
            override fun onBind(
                itemBinder: ItemBinder<out DMInboxListItem, ItemViewHolder>,
                viewHolder: ItemViewHolder,
                item: DMInboxListItem
            ) {
                if (controller.shouldResetFilter()) {
                    controller.resetFilter()
                }
            }
        })
        profileEventPublisher =
            factory.create(UpdateLastSeenEventRequest::class.java)

        // Each subscription disposes itself once its stream completes.
        val pendingUpdatesDisposable = CompositeDisposable()
        // Each pending-updates event from the view graph triggers inboxAdapter.onPendingUpdates.
        pendingUpdatesDisposable.add(
            viewGraph.pendingUpdates()
                .doOnComplete(DisposeAfterPendingUpdates(pendingUpdatesDisposable))
                .subscribe(ThrowingConsumer { _ ->
                    inboxAdapter.onPendingUpdates()
                })
        )
        val accountChangeDisposable = CompositeDisposable()
        accountChangeDisposable.add(
            viewGraph.accountChanges()
                .doOnComplete(DisposeAfterAccountChange(accountChangeDisposable))
                .subscribe(ThrowingConsumer { _ ->
                    inboxAdapter.onAccountChanged()
                })
        )
        val activityResultDisposable = CompositeDisposable()
        // Forwards each activity result's request code, result code and data to inboxAdapter.
        activityResultDisposable.add(
            activityResults.observe()
                .doOnComplete(DisposeAfterActivityResult(activityResultDisposable))
                .subscribe(ThrowingConsumer { event: ActivityResult ->
                    inboxAdapter.onActivityResult(
                        event.requestCode,
                        event.resultCode,
                        event.data
                    )
                })
        )
    }

    /**
     * Names the page, sets the list and empty layouts, and fills the empty state from the argument
     * filter state.
     */
    override fun configureListOptions(listOptions: ViewHost.ListOptions): ViewHost.ListOptions {
        listOptions.setPageName("dm_inbox")
        listOptions.setListLayout(LayoutIds.inboxList)
        listOptions.emptyConfig.setLayoutId(LayoutIds.inboxEmpty)
        listOptions.emptyConfig.setContent(createFilterOptions(getFragmentArguments().inboxFilterState))
        listOptions.setListViewId(ViewIds.list)
        return listOptions
    }

    /**
     * UNTRUSTED_LOW_QUALITY gets title and subtitle only; TRUSTED adds a button and the Dms image;
     * any other state uses the request texts with the FollowRequests image.
     */
    private fun createFilterOptions(trustFilterState: FilterState): EmptyStateOptions.Content {
        val viewConfigurationBuilder = ViewConfiguration.Builder()
        val title: Int
        val subtitle: Int
        when (trustFilterState) {
            FilterState.UNTRUSTED_LOW_QUALITY -> {
                title = StringIds.lowQualityEmptyTitle
                subtitle = StringIds.lowQualityEmptySubtitle
            }

            FilterState.TRUSTED -> {
                title = StringIds.trustedEmptyTitle
                subtitle = StringIds.trustedEmptySubtitle
                viewConfigurationBuilder.setButtonText(StringResolver.of(StringIds.trustedEmptyButton))
                viewConfigurationBuilder.setImage(EmptyStateImage.Dms)
            }

            else -> {
                title = StringIds.requestsEmptyTitle
                subtitle = StringIds.requestsEmptySubtitle
                viewConfigurationBuilder.setImage(EmptyStateImage.FollowRequests)
            }
        }
        viewConfigurationBuilder.setTitle(StringResolver.of(title))
        viewConfigurationBuilder.setSubtitle(StringResolver.of(subtitle))
        val viewConfiguration = EmptyStateOptions.Content(viewConfigurationBuilder.build())
        // Whatever the filter, the empty-state action opens the default DM intent.
        viewConfiguration.setOnActionClick {
            context.startActivity(
                DmIntentFactory.get()
                    .createDefaultIntent(context)
            )
        }
        return viewConfiguration
    }

    /**
     * Two checks choose among four binders: with isVdlInboxP0Enabled true, an unfiltered state
     * gets VdlConversationBinder and a filtered one VdlFilteredConversationBinder; otherwise
     * LegacyConversationBinder or InboxConversationBinder, the latter also given the filter state.
     */
    private fun createInboxItemBinder(
        inboxFilterState: FilterState
    ): ItemBinder<DMInboxListItem.ConversationItem, out ItemViewHolder> {
        return if (isVdlInboxP0Enabled()) {
            if (!inboxFilterState.isFiltered()) {
                VdlConversationBinder(
                    context,
                    mContentOwner,
                    inboxAdapter,
                    ScreenNameFormatter(context.resources),
                    TimestampFormatter(context.resources)
                )
            } else VdlFilteredConversationBinder(
                mContentOwner,
                context,
                inboxAdapter,
                TimestampFormatter(context.resources)
            )
        } else if (!inboxFilterState.isFiltered()) {
            LegacyConversationBinder(
                context,
                mContentOwner,
                inboxAdapter,
                ScreenNameFormatter(context.resources)
            )
        } else InboxConversationBinder(
            mContentOwner,
            context,
            inboxAdapter,
            inboxFilterState
        )
    }

    /**
     * New inbox items show a pivot with a formatted request count; otherwise a placeholder binder
     * is used.
     */
    private fun createRequestItemBinder(): ItemBinder<MessageRequests, out ItemViewHolder> {
        return if (useNewInboxItems) {
            MessageRequestsPivotBinder(
                MessageRequestCountFormatter(context.resources)
            )
        } else {
            MessageRequestsPlaceholderBinder()
        }
    }

    /**
     * The controller is released before the base class frees its own resources.
     */
    override fun releaseResources() {
        controller.release()
        super.releaseResources()
    }

    override fun onRefreshRequested() {
        super.onRefreshRequested()
        controller.refresh()
        // On each refresh, an unaccepted education flag shows the Japan prompt; once accepted,
        // pinning education shows only if pinning is enabled and it has not been shown yet.
        japanEducationFlagRepository.observeEnabled()
            .subscribe { hasAccepted ->
                if (!hasAccepted) {
                    showJapanPrompt()
                } else if (!educationController.hasShownPinnedDialog() && pinnedConversationsEnabled) {
                    showPinningEducation()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Passes the ref_event argument to the controller, then fetches the inbox for the
        // controller's current filter state.
        controller.onResume(getFragmentArguments().getString("ref_event"))
        dmInboxRepository.get().fetchInbox(controller.filterState)
        publishInboxState()
    }

    override fun onDataLoaded(items: ItemCollection<DMInboxListItem>) {
        super.onDataLoaded(items)
        // && binds tighter than ||, so the state is published when the list holds anything besides
        // a lone MessageRequests item, or when no reset is due; an empty list or [MessageRequests]
        // with shouldResetFilter true resets the filter instead.
        if (!items.isEmpty() && (items.size != 1 || items.first() !is MessageRequests) || !controller.shouldResetFilter()) {
            publishInboxState()
        } else {
            controller.resetFilter()
        }
        // Only the TRUSTED filter reports a completed inbox open.
        if (controller.filterState == FilterState.TRUSTED) {
            inboxOpenTracker.onInboxEvent(InboxOpenEvent.INBOX_OPEN_COMPLETED)
        }
    }

    override fun saveScrollState(outState: Bundle) {
        super.saveScrollState(outState)
        controller.saveState(outState)
        inboxAdapter.saveState(outState)
    }

    override fun onPagePaused() {
        // Leaving before any data has loaded counts as aborted; leaving afterwards counts as
        // canceled.
        if (!hasLoadedData()) {
            inboxOpenTracker.onInboxEvent(InboxOpenEvent.INBOX_OPEN_ABORTED)
        } else {
            inboxOpenTracker.onInboxEvent(InboxOpenEvent.INBOX_OPEN_CANCELED)
        }
        controller.pause()
        super.onPagePaused()
    }

    override fun onStop() {
        controller.stop(true)
    }

    private fun publishInboxState() {
        // Only a user-visible fragment publishes; the request carries the owner, current filter
        // state, message store and feature switches.
        if (mFragment.isUserVisible()) {
            val dataSource = DmDataSourceLocator.forUser(mCurrentUser)
            profileEventPublisher.publish(
                UpdateLastSeenEventRequest(
                    mContentOwner,
                    controller.filterState, dataSource.messageStore,
                    dataSource.featureSwitches
                )
            )
        }
    }

    private fun showJapanPrompt() {
        // A dialog already present under this tag is reused without being shown or logged again;
        // otherwise the injected dialog is shown and its display logged.
        val japanDialog: BaseDialog =
            childFragmentManager.findFragmentByTag(JAPAN_COMPLIANCE_PROMPT_TAG) as EducationDialog?
                ?: japanDialog.also {
                    it.show(
                        childFragmentManager,
                        JAPAN_COMPLIANCE_PROMPT_TAG
                    )
                    logJapanPromptShown()
                }
        // In both cases, finishing the dialog logs acceptance and stores the education flag.
        japanDialog.setOnDialogDoneListener { _, _, _ -> confirmJapanPrompt() }
    }

    private fun logJapanPromptShown() {
        Analytics.log(
            ClientEventLog()
                .setEventName("messages:inbox:dm_education_flags_prompt::show")
        )
    }

    private fun confirmJapanPrompt() {
        logJapanPromptAccept()
        // Stores the flag under the prompt's key; the returned request is executed right away.
        japanEducationFlagRepository.setDmEducationFlag(EducationFlag.JAPAN_COMPLIANCE_PROMPT.key)
            .execute()
    }

    private fun logJapanPromptAccept() {
        Analytics.log(
            ClientEventLog()
                .setEventName("messages:inbox:dm_education_flags_prompt::click")
        )
    }

    private fun logNsfwSecondaryAction() {
        Analytics.log(
            ClientEventLog("messages", "inbox", "dm_nsfw_prompt", "secondary_action", "click")
        )
    }

    private fun showPinningEducation() {
        // Uses the same reuse-by-tag scheme as showJapanPrompt, but a missing dialog is built
        // fresh from the pinning view options.
        val educationDialog: BaseDialog =
            childFragmentManager.findFragmentByTag(CONVERSATION_PINNING_EDUCATION_TAG) as? EducationDialog
                ?: (ContentArgs.Builder(5653)
                    .setViewOptions(conversationPinningEducationViewOptions)
                    .createDialog() as EducationDialog)
                    .also { it.show(childFragmentManager, CONVERSATION_PINNING_EDUCATION_TAG) }
        // Any click on the dialog marks pinning education as shown, so later refreshes skip it.
        educationDialog.setOnClickListener { _, _ ->
            educationController.setHasShownPinnedDialog(true)
        }
    }

    /**
     * Rebuilt from the fragment arguments on every call.
     */
    fun getFragmentArguments(): FilterStateArgs = FilterStateArgs.Builder(arguments).build()

    companion object {
        // Section, element and action parts of the low-quality pivot click event.
        private const val LOG_SECTION = "messages:inbox"
        private const val LOG_ACTION_CLICK = "click"
        private const val LOG_ELEMENT_LOW_QUALITY_PIVOT = "low_quality_pivot"
        // Tags used to find the education dialogs in the child fragment manager.
        private const val JAPAN_COMPLIANCE_PROMPT_TAG = "JAPAN_COMPLIANCE_PROMPT"
        private const val CONVERSATION_PINNING_EDUCATION_TAG = "CONVERSATION_PINNING_EDUCATION"
    }
}
