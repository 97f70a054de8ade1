/*
 * Assembles the adapters that render each kind of conversation timeline item from one Builder's
 * dependencies, registers each behind a filter in adapterFactory, and passes presenter-level state
 * (loading, typing, focus, highlight, participants, avatar type, read receipts) on to them.
 * Several collaborators are shared by reference: typingIndicatorController and the current user
 * identifier go to every registered adapter, agentProfileMap to the voice and quick-reply
 * adapters, and one DMCache2 to the main and quick-reply adapters. After any state actually
 * changes, notifyChanged asks the update listener to redraw, so setUpdateListener must be called
 * before the first change or callback reaches the presenter.
 */
package unnamed

import android.os.Bundle
import com.twitter.util.user.UserIdentifier

internal class ConversationItemsPresenter private constructor(builder: Builder) : ConversationItemsContract {

    private val seenByEnabled: Boolean
    private val joinedUsersManager: JoinedUsersManager
    private val typingIndicatorController: TypingIndicatorController
    /**
     * The same map instance is handed to the voice and quick-reply adapters at construction, and
     * updateAgentProfiles changes it in place rather than replacing it.
     */
    private val agentProfileMap: MutableMap<Long, ResourceKey>
    private val voiceMessageAdapter: DmVoiceMessageAdapter
    private val audioItemAdapter: AudioItemAdapter
    private val hiddenContentBinder: HiddenContentItemBinder
    private val mainItemAdapter: MainItemAdapter

    private val quickReplyAdapter: QuickReplyItemAdapter
    private val groupAvatarAdapter: GroupAvatarItemAdapter

    override val adapterFactory: DmSearchAdapterSpec<TimelineItem2>

    private val itemControllers: List<EntryListAdapter2<*>>
    private val typingAwareItems: List<ToggleStateListener>

    /**
     * Every assignment is passed to joinedUsersManager before being stored, so that manager
     * reports through the same listener the presenter uses.
     */
    private var updateListener: ItemsUpdateListener? = null
        set(listener) {
            joinedUsersManager.setListener(listener)
            field = listener
        }

    /**
     * These flags keep the last value applied, so each setter can skip repeated calls; all start
     * false, so a first setLoading(false) does nothing and requests no redraw.
     */
    private var isFocused = false
    private var isTyping = false
    private var isLoading = false
    private var isHighlighted = false

    init {
        seenByEnabled = builder.seenByEnabled
        joinedUsersManager = builder.mJoinedUsersManager
        typingIndicatorController = builder.mTypingIndicatorController
        agentProfileMap = mutableMapOf()

        val identifier: UserIdentifier
        val id: Long
        val dmCache: DMCache2
        val shouldDisplaySensitiveMedia: Boolean
        val isNsfwFilterEnabled: Boolean

        // Read once: its id feeds the filters below, and the identifier itself goes to every
        // adapter.
        identifier = UserIdentifier.getCurrent2()
        id = identifier.id
        dmCache = DMCache2()
        shouldDisplaySensitiveMedia = builder.userSettings.shouldDisplaySensitiveMedia
        // NSFW filtering applies only to group conversations; when isGroup is false the result is
        // false whatever the user setting says.
        isNsfwFilterEnabled = builder.isGroup && builder.userSettings.nsfwFilterEnabled

        voiceMessageAdapter = DmVoiceMessageAdapter(
            builder.activity,
            identifier,
            builder.entryLookupManager,
            builder.lastReadMarkerHandler,
            typingIndicatorController,
            builder.conversationEducationController,
            builder.mInboxFilterState,
            agentProfileMap,
            builder.audioPlaybackManager,
            builder.clickHandler,
            builder.linkClickListener,
            builder.configurationCollection,
            builder.animatingMessageManager
        )

        audioItemAdapter = AudioItemAdapter(
            builder.activity,
            identifier,
            builder.entryLookupManager,
            builder.lastReadMarkerHandler,
            typingIndicatorController,
            builder.conversationEducationController,
            builder.audioPlaybackManager,
            builder.clickHandler,
            builder.configurationCollection,
            builder.animatingMessageManager
        )

        // isFocused is still false here, so the binder starts with false; later setFocused calls
        // reach only itemControllers, while setLoading and setTyping drive this binder through
        // setDismissed and setRevealed.
        hiddenContentBinder = HiddenContentItemBinder(
            builder.activity,
            identifier,
            builder.messageScribeManager,
            builder.messageSafetyManager,
            builder.entryLookupManager,
            isFocused,
            shouldDisplaySensitiveMedia,
            isNsfwFilterEnabled
        )
        {
            // The binder's callback redraws through notifyChanged, so it also needs an update
            // listener to be set first.
            notifyChanged()
        }

        mainItemAdapter = MainItemAdapter(
            builder.activity,
            identifier,
            builder.entryLookupManager,
            builder.lastReadMarkerHandler,
            typingIndicatorController,
            builder.conversationEducationController,
            builder.linkClickListener,
            builder.scrollHandler,
            builder.configurationCollection,
            builder.messageSafetyManager,
            builder.messageScribeManager,
            dmCache,
            builder.animatingMessageManager,
            builder.clickHandler,
            builder.association,
            builder.cardViewManager,
            builder.ctaHandler,
            builder.mTweetDetailActivityLauncher,
            builder.navigator,
            builder.viewBinderMappings,
            builder.viewProcessor
        )

        quickReplyAdapter = QuickReplyItemAdapter(
            builder.activity,
            identifier,
            builder.entryLookupManager,
            builder.lastReadMarkerHandler,
            typingIndicatorController,
            builder.conversationEducationController,
            builder.linkClickListener,
            builder.scrollHandler,
            builder.configurationCollection,
            builder.messageSafetyManager,
            builder.messageScribeManager,
            dmCache,
            builder.animatingMessageManager,
            builder.clickHandler,
            builder.association,
            builder.cardViewManager,
            builder.ctaHandler,
            builder.mTweetDetailActivityLauncher,
            builder.navigator,
            agentProfileMap,
            builder.mQuickReplyHandler,
            hiddenContentBinder,
            builder.viewBinderMappings,
            builder.viewProcessor
        )

        groupAvatarAdapter = GroupAvatarItemAdapter(
            builder.activity,
            identifier,
            builder.entryLookupManager,
            builder.lastReadMarkerHandler,
            typingIndicatorController,
            builder.conversationEducationController,
            builder.navigator
        )

        // Read once at construction and captured by both audio filters, so changing the flag later
        // does not affect this presenter.
        val isVoiceRenderingEnabled = DmFeatureFlags.isVoiceRenderingEnabled()
        // Each add pairs a filter, built from the current user id where it needs one, with the
        // adapter for the items that filter selects.
        adapterFactory = ItemAdapterBuilder.Builder<TimelineItem2>().run {
            add(
                OwnedAudioFilter(id, isVoiceRenderingEnabled),
                voiceMessageAdapter
            )

            add(
                AudioRenderFilter(id, isVoiceRenderingEnabled),
                audioItemAdapter
            )

            add(
                CurrentUserFilter(id),
                mainItemAdapter
            )

            add(
                QuickReplyFilter(id),
                quickReplyAdapter
            )

            add(
                ConversationItemFilter,
                groupAvatarAdapter
            )

            add(
                StickerTypeFilter,
                ParticipantsSectionItem(
                    builder.activity,
                    identifier,
                    builder.entryLookupManager,
                    builder.lastReadMarkerHandler,
                    typingIndicatorController,
                    builder.conversationEducationController,
                    builder.mOpenUsersBottomSheetListener,
                    joinedUsersManager,
                    builder.isProtectedUser
                )
            )

            add(
                ItemTypeFilter,
                TextItemViewAdapter(
                    builder.activity,
                    identifier,
                    builder.entryLookupManager,
                    builder.lastReadMarkerHandler,
                    typingIndicatorController,
                    builder.conversationEducationController
                )
            )

            add(
                TextItemFilter,
                TextItemAdapter(
                    builder.activity,
                    identifier,
                    builder.entryLookupManager,
                    builder.lastReadMarkerHandler,
                    typingIndicatorController,
                    builder.conversationEducationController
                )
            )
        }.build()

        // adapterFactory is cast to ItemAdapterBuilder to get itemCount, and each getItem result
        // is cast to EntryListAdapter2; a factory or item of another type throws
        // ClassCastException during construction.
        val indices = 0 until (adapterFactory as ItemAdapterBuilder<*>).itemCount
        itemControllers = indices.map { i -> adapterFactory.getItem(i) as EntryListAdapter2<*> }
        // Only adapters that implement ToggleStateListener take part in the loading, typing and
        // highlight toggles, while every controller still receives participants and focus.
        typingAwareItems = itemControllers.filterIsInstance<ToggleStateListener>()

        // Restoring runs last, after mainItemAdapter exists; with no saved state nothing is
        // restored.
        builder.mSavedInstanceState?.let { restoreState(it) }
    }

    /**
     * Bundle getters return 0 for a missing key, so a bundle without these entries restores
     * message id 0 and 0 revealed pages. Seen-by pages are read only when seenByEnabled is true.
     */
    private fun restoreState(bundle: Bundle) {
        mainItemAdapter.restoreShownMessageId(bundle.getLong(STATE_STATE_SHOWN_MESSAGE_ID))

        if (seenByEnabled) {
            mainItemAdapter.restoreSeenByPages(bundle.getInt(STATE_REVEALED_SEEN_BY_PAGES))
        }
    }

    /**
     * Read receipts are expected only when seen-by is enabled, and a redraw follows only when
     * applyReadReceipts reports a change.
     */
    override fun onReadReceipts(readReceipts: ReadReceipts) {
        Assertions.check(seenByEnabled)

        if (mainItemAdapter.applyReadReceipts(readReceipts)) {
            notifyChanged()
        }
    }

    /**
     * An empty incoming map passes all() and causes neither a merge nor a redraw. A single
     * differing or new pair merges the whole incoming map and triggers one redraw.
     */
    override fun updateAgentProfiles(agentProfileMap: Map<Long, ResourceKey>) {
        // This compares id and value pairs. With a stored {1→A}, an incoming {2→A} or {2→B} is
        // merged, while an incoming {1→A} is skipped.
        if (!agentProfileMap.all { (key, value) -> this.agentProfileMap[key] == value }) {
            this.agentProfileMap.putAll(agentProfileMap)
            notifyChanged()
        }
    }

    override fun setUpdateListener(listener: ItemsUpdateListener) {
        updateListener = listener
    }

    /**
     * Every controller gets the same list, and no redraw is requested here.
     */
    override fun setParticipants(participants: List<Participant>) {
        for (controller in itemControllers) {
            controller.setParticipants(participants)
        }
    }

    /**
     * Calls that repeat the current value are ignored. On a change, the toggle listeners get
     * setVisibleState with the new value, the hidden-content binder gets setDismissed, and then
     * one redraw follows; for example, false→true→true redraws once.
     */
    override fun setLoading(loading: Boolean) {
        if (isLoading != loading) {
            isLoading = loading

            for (listener in typingAwareItems) {
                listener.setVisibleState(loading)
            }
            hiddenContentBinder.setDismissed(loading)
            notifyChanged()
        }
    }

    /**
     * Only the toggle listeners see the highlight, through setEnabledState, and the hidden-content
     * binder is not told.
     */
    override fun setHighlighted(highlighted: Boolean) {
        if (isHighlighted != highlighted) {
            isHighlighted = highlighted

            for (listener in typingAwareItems) {
                listener.setEnabledState(highlighted)
            }

            notifyChanged()
        }
    }

    /**
     * A redraw follows only when the group avatar adapter reports that it changed.
     */
    override fun onAvatarTypeChanged(avatarType: AvatarType) {
        if (groupAvatarAdapter.updateGroupAvatar(avatarType)) {
            notifyChanged()
        }
    }

    /**
     * Both the shared indicator controller and the quick-reply adapter see every event, and no
     * redraw is requested here.
     */
    override fun handleTypingEvent(typingEvent: TypingEvent) {
        typingIndicatorController.handleTypingEvent(typingEvent)
        quickReplyAdapter.handleTypingEvent(typingEvent)
    }

    /**
     * Like setLoading, this drives setVisibleState on the toggle listeners, but the binder gets
     * setRevealed instead of setDismissed.
     */
    override fun setTyping(typing: Boolean) {
        if (isTyping != typing) {
            isTyping = typing

            for (listener in typingAwareItems) {
                listener.setVisibleState(typing)
            }

            hiddenContentBinder.setRevealed(typing)
            notifyChanged()
        }
    }

    /**
     * Unlike the toggles, focus reaches every registered controller through setInteractive.
     */
    override fun setFocused(focused: Boolean) {
        if (isFocused != focused) {
            isFocused = focused

            for (controller in itemControllers) {
                controller.setInteractive(focused)
            }
            notifyChanged()
        }
    }

    /**
     * Only joinedUsersManager is released here, and the update listener stays set.
     */
    override fun destroy() {
        joinedUsersManager.release()
    }

    /**
     * Throws NullPointerException if no listener has been set, and that includes callbacks from
     * the hidden-content binder and every setter that changes state.
     */
    override fun notifyChanged() {
        updateListener!!.onUpdate()
    }

    class Builder : ConversationItemsContract.Builder() {
        /**
         * Passes itself to the private constructor, which reads every dependency and any saved
         * state from this builder.
         */
        override fun build(): ConversationItemsPresenter {
            return ConversationItemsPresenter(this)
        }
    }

    companion object {
        /**
         * Bundle keys read by restoreState.
         */
        private const val STATE_STATE_SHOWN_MESSAGE_ID = "state_state_shown_message_id"
        private const val STATE_REVEALED_SEEN_BY_PAGES = "state_revealed_seen_by_pages"
    }
}
