/*
 * Binds received voice messages in a direct message thread to their view holders: each bind logs
 * an impression, fills reactions, byline and avatar, and wires playback, double-tap, avatar and
 * long-click handling. The adapter keeps two flags set through the toggle listener callbacks, and
 * together they choose the impression's scribe component and whether double-tap reactions are on.
 * Each view holder subscribes to playback state for its attachment and keeps the latest state, so
 * a toggle tap can choose between pause and play. Subscriptions collected during binds are cleared
 * when the holder is released.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.twitter.dm.ui.widget.DMAudioPlayerReceivedView
import com.twitter.dm.ui.widget.DMDoubleClickLinearLayout
import com.twitter.model.dm.attachment.DMMediaAttachment
import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable

internal class DmVoiceMessageAdapter(
    activity: Activity,
    owner: UserIdentifier,
    entryLookupManager: EntryLookupManager,
    lastReadMarkerHandler: FirstItemTracker,
    typingIndicatorController: TypingIndicatorController,
    educationController: ReactionEducationTracker,
    private val inboxFilterState: FilterState,
    private val agentProfileMap: Map<Long, ResourceKey>,
    private val audioPlaybackManager: AudioAttachmentManager,
    private val clickHandler: MessageClickHandler,
    private val linkClickListener: LinkClickListener,
    private val reactionConfiguration: ReactionConfiguration,
    private val animatingMessageManager: MessageHighlighter
) : EntryListAdapter<DmVoiceMessageAdapter.VoiceMessageViewHolder>(
    activity,
    owner,
    entryLookupManager,
    lastReadMarkerHandler,
    typingIndicatorController,
    educationController
), ToggleStateListener {

    /**
     * Read-only views of the flags written by setEnabledState and setVisibleState.
     */
    val isFiltered: Boolean
        get() = _isFiltered

    val isInboxTimeline: Boolean
        get() = _isInboxTimeline

    private var _isInboxTimeline = false
    private var _isFiltered = false

    override fun bindViewHolder(
        viewHolder: VoiceMessageViewHolder,
        item: TimelineItem,
        releaseCompletable: CompositeCompletable
    ) {
        super.bindViewHolder(viewHolder, item, releaseCompletable)
        // Inbox timelines always log the fixed component; other timelines take it from the filter
        // state.
        val timelineScribeKey =
            if (isInboxTimeline) "inbox_timeline" else inboxFilterState.toTimelineScribeComponent()

        Analytics.logEvent(
            ClientEventLog(owner).setEventName(
                EventNameDsl(
                    "messages",
                    "thread",
                    timelineScribeKey,
                    "voice",
                    "impression"
                )
            )
        )
        // The cast requires every item bound here to hold a DMMessageEntry; any other entry type
        // throws ClassCastException.
        val entry = item.entry as DMMessageEntry<*>
        viewHolder.bind(entry, item.title, item.subtitle)
        // The highlight runs only for the message the highlighter currently matches.
        if (animatingMessageManager.matchesMessageId(entry.id)) {
            animatingMessageManager.startHighlight(viewHolder.heldView)
        }
    }

    override fun createViewHolder(parent: ViewGroup): VoiceMessageViewHolder = VoiceMessageViewHolder(parent)

    /**
     * Stores the filtered flag; while it is true, the next bind turns double-tap reactions off,
     * and views already bound keep their listener until rebound.
     */
    override fun setEnabledState(isFiltered: Boolean) {
        _isFiltered = isFiltered
    }

    /**
     * Marks whether this adapter shows the inbox timeline, which switches the impression component
     * and is required for double-tap.
     */
    override fun setVisibleState(isInbox: Boolean) {
        _isInboxTimeline = isInbox
    }

    inner class VoiceMessageViewHolder(root: ViewGroup) : EntryViewHolder(root, R.layout.voice_message_received) {
        private val audioPlayerView: DMAudioPlayerReceivedView
        private val doubleClickLayout: DMDoubleClickLinearLayout
        private val disposables = CompositeDisposable()
        private val textFormatter = ActivityHelper(root.context)

        private var playbackState: PlaybackState? = null

        /**
         * Clipping is switched off on both the root and the held view, so children can draw past
         * their bounds and padding.
         */
        init {
            audioPlayerView = heldView.findViewById<DMAudioPlayerReceivedView>(R.id.audio_player)
            audioPlayerView.reactionConfiguration = reactionConfiguration
            root.setClipToPadding(false)
            root.setClipChildren(false)
            val heldViewGroup = heldView as ViewGroup
            heldViewGroup.setClipToPadding(false)
            heldViewGroup.clipChildren = false
            doubleClickLayout =
                heldView.findViewById<DMDoubleClickLinearLayout>(R.id.double_tap_view)
        }

        /**
         * Clearing drops the playback subscriptions added in bind, so a recycled holder stops
         * receiving state for its old attachment.
         */
        override fun onRelease() {
            disposables.clear()
            audioPlayerView.showAvatarAnimation()
        }

        fun bind(
            entry: DMMessageEntry<*>,
            avatarUrl: String?,
            displayName: String?
        ) {
            // Reactions come from the entry's reaction entries; the current user's own entry is
            // the first whose primary sender is the owner, and its key marks their selection.
            val reactions: List<Reaction> =
                ReactionMapper.toReactions(entry.reactionEntries, owner)
            val currentUserReactionEntry: ReactionEntry? =
                entry.reactionEntries.firstOrNull { it.primarySenderId == owner.id }

            audioPlayerView.setReactions2(reactions, currentUserReactionEntry?.key2) {
                clickHandler.onReactionClick(entry)
            }

            // Double-tap needs the inbox timeline, no filter, and a message that is neither
            // pending nor failed; otherwise the listener is cleared, so a reused holder keeps no
            // stale one.
            if (isDoubleTapEnabled && !entry.isPending && !entry.hasError) {
                doubleClickLayout.setDoubleClickListener { onDoubleTap(entry, it) }
            } else {
                doubleClickLayout.setDoubleClickListener(null)
            }

            val timestamp: String = TimestampFormatter.formatTimestamp(
                entry,
                textFormatter,
                agentProfileMap,
                heldView.resources,
                isInteractive
            )
            // Interactive threads show the passed display name; otherwise the name comes from the
            // agent profile map and is null when no profile matches.
            val finalDisplayName = if (isInteractive) {
                displayName
            } else {
                getAgentProfile(entry)?.name
            }

            // The attachment must be a DMMediaAttachment; duration falls back to 0 when the media
            // info or its duration is missing.
            val mediaEntity = (entry.attachment as DMMediaAttachment).mediaEntity
            val attachmentId: String = java.lang.Long.toString(mediaEntity.mediaId)
            val duration: Long = mediaEntity.mediaInfo?.duration?.toLong() ?: 0L

            audioPlayerView.setAvatarClickListener { onAvatarClick(entry, it) }
            // Each bind adds a subscription that stays until onRelease clears it; state is
            // delivered on the main scheduler before it touches the view.
            disposables.add(
                audioPlaybackManager.observeMediaEntity(mediaEntity)
                    .observeOn(mainScheduler())
                    .subscribe { playbackState -> setPlaybackState(playbackState) })
            audioPlayerView.setTogglePlaybackListener {
                onTogglePlayback(
                    attachmentId,
                    duration,
                    it
                )
            }

            audioPlayerView.avatarUrl = avatarUrl
            audioPlayerView.bindByline(finalDisplayName, timestamp)
            setLongClickListener(audioPlayerView) {
                onAudioLongClick(entry, it)
            }
        }

        private val isDoubleTapEnabled: Boolean
            get() = !isFiltered && isInboxTimeline

        private fun getAgentProfile(entry: DMMessageEntry<*>): ResourceKey? =
			agentProfileMap[ResourceKey.idOf(entry)]

        /**
         * Keeps the last state for onTogglePlayback and shows it on the player view.
         */
        private fun setPlaybackState(playbackState: PlaybackState) {
            this.playbackState = playbackState
            audioPlayerView.playbackState = playbackState
        }

        private fun onDoubleTap(entry: DMMessageEntry<*>, view: View?) {
            clickHandler.showReactionPicker(
                entry,
                audioPlayerView.reactionPickerBounds, false, "voice", "double_tap"
            )
        }

        private fun onAvatarClick(entry: DMMessageEntry<*>, view: View?) {
            linkClickListener.onLinkClick(entry.senderId)
        }

        /**
         * Pauses when the last observed state is Playing; any other state, including none received
         * yet, starts playback with the known duration.
         */
        private fun onTogglePlayback(attachmentId: String, duration: Long, view: View?) {
            if (playbackState is PlaybackState.Playing) {
                audioPlaybackManager.pauseAttachment(attachmentId)
            } else {
                audioPlaybackManager.playAttachment(attachmentId, duration)
            }
        }

        /**
         * Returns whether the click handler consumed the long click.
         */
        private fun onAudioLongClick(entry: DMMessageEntry<*>, view: View): Boolean {
            return clickHandler.onMessageLongClick(entry, "voice")
        }
    }
}
