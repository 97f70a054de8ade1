/*
 * Routes chat callbacks from three listener interfaces to room event dispatchers, and logs every
 * callback. Most callbacks only log. updateMessageVisibility forwards to the emoji dispatcher, and
 * onMessageCopied pushes each message into the chatEvents subject, which consumers read through
 * getChatEvents until completeEvents ends it. onMessageDismissed does the main work: it turns the
 * message into a control event and forwards the message to the processor. It then tests the event
 * type in a run of independent if blocks, and each block may dispatch an invite, removal, raised
 * hand, mute, space mute or admin change.
 */
package unnamed

import android.util.Log
import io.reactivex.subjects.PublishSubject
import tv.periscope.chatman.api.Occupant
import tv.periscope.chatman.api.Sender
import tv.periscope.model.chat.BroadcastEventType
import tv.periscope.model.chat.Message
import tv.periscope.model.chat.MessageType

class ChatEventListener(
    private val hydraChatMessageProcessor: HydraMessageProcessor,
    private val emojiReceivedDispatcher: EmojiReceivedDispatcher,
    private val receivedInviteEventDispatcher: InviteSubject,
    private val audioSpaceContentSharingRepository: RoomSharingRepository,
    private val userInfo: Session,
    private val removedByAdminEventDispatcher: ActionSubject,
    private val roomReceivedRaisedHandEventDispatcher: RaisedHandRelay,
    private val userEventDispatcher: UserEventDispatcher,
    private val hostEventDispatcher: HostEventDispatcher,
    private val guestActionsEventDispatcher: GuestActionsEventDispatcher,
    private val userCache: ParticipantManager
) : ChatEventHandler.ChatViewListener, ChatEventHandler.ChatMessageListener, ChatMessageListener {

    companion object {
        private val logTag: String = ChatEventListener::class.java.simpleName
    }

    /**
     * Hot PublishSubject: a subscriber sees only transcriptions emitted after it subscribes, and
     * nothing is buffered for late subscribers.
     */
    private var chatEvents: PublishSubject<ChatEvent> = PublishSubject.create<ChatEvent>()

    /**
     * Writes each line twice, to AppLogger and to Logcat, both under ROOM_LOGS and prefixed with
     * the class name.
     */
    private fun logDebug(s: String) {
        AppLogger.log("ROOM_LOGS", "$logTag : $s")
        Log.d("ROOM_LOGS", "$logTag : $s")
    }

    override fun onParticipantCountChanged(l: Long) {
        logDebug("setTotalParticipantCount $l: Long")
    }

    override fun onViewerCountChanged(l: Long) {
        logDebug("setParticipantCount")
    }

    /**
     * Null fields of the message become empty strings or false, so the dispatcher always gets
     * non-null values; the Boolean argument is ignored.
     */
    override fun updateMessageVisibility(heart: Message, z: Boolean) {
        logDebug("heart")
        emojiReceivedDispatcher.dispatch(
            heart.userId() ?: "",
            heart.twitterId() ?: "",
            heart.getText() ?: "",
            heart.isBlocked() ?: false
        )
    }

    override fun onParticipantLeft(sender: Sender, z: Boolean) {
        AppLogger.log(logTag, "onUserLeave $sender")
    }

    override fun setMessageHighlighted(m: Message, z: Boolean) {
        logDebug("showScreenshot $m")
    }

    override fun onMessageLongPressed(m: Message) {
        logDebug("onModeratorMutedMessage $m")
    }

    override fun onMessageForwarded(message: Message?) {
        logDebug("kickSelf $message")
    }

    override fun onMessageDismissed(m: Message) {
        // event may be null; every type check below uses a safe call, so a null event matches no
        // branch, yet the message is still forwarded on the next line.
        val event = hydraChatMessageProcessor.toHydraControlMessage(m)
        hydraChatMessageProcessor.sendMessage(m)
        // The invite to speak names the message author as sender, or an empty id when the author
        // is missing.
        if (event?.getEventType() == BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN) {
            receivedInviteEventDispatcher.dispatch(
                InviteSubject.Event.Invite(InviteType.TO_SPEAK, m.getAuthorId() ?: "")
            )
        }

        if (event?.getEventType() ==
            BroadcastEventType.BROADCASTER_REMOVE_PARTICIPANT
        ) {
            // Removal concerns this client only when its own string id is among the message
            // mentions; a null mention list counts as no match.
            if (m.getMentions()?.any { it == userInfo.userIdentifier.stringId } == true) {
                removedByAdminEventDispatcher.emit()
            }
        }

        if (SpacesFeatureFlags.isRaiseHandEnabled()) {
            // While the raise-hand flag is on, every message reaching this point needs both ids,
            // whatever its event type; checkNotNull throws IllegalStateException otherwise.
            checkNotNull(m.userId()) {
                "Periscope userId can't be null to raise/lower hand"
            }
            checkNotNull(m.twitterId()) {
                "Twitter userId can't be null to raise/lower hand"
            }
            if (m.userId() != null && m.twitterId() != null &&
                event?.getEventType() == BroadcastEventType.SPEAKER_RAISED_HAND
            ) {
                // Raising carries the event's session id, or an empty one if absent; lowering goes
                // through sendRaisedHandUpdate, which always sends an empty session id.
                roomReceivedRaisedHandEventDispatcher.emitRaisedHand(
                    m.userId()!!,
                    m.twitterId()!!,
                    raisedHand = true,
                    event.getSessionId() ?: ""
                )
            } else if (event?.getEventType() == BroadcastEventType.SPEAKER_LOWER_HAND) {
                sendRaisedHandUpdate(m)
            }
        }

        if (event?.getEventType() == BroadcastEventType.BROADCASTER_GUEST_MUTE_PARTICIPANT) {
            // A mute aimed at this client's own user id is not dispatched; only other
            // participants' mute state is updated here.
            if (!m.userId().equals(userCache.getSelf().id)) {
                val eventMute = UserEventDispatcher.Event.ParticipantMuteChanged(
                    m.userId(),
                    m.twitterId(),
                    true
                )
                userEventDispatcher.dispatch(eventMute)
            }
        }

        if (event?.getEventType() == BroadcastEventType.BROADCASTER_GUEST_UNMUTE_PARTICIPANT) {
            // Unmuting a participant also lowers their hand, whether or not the raise-hand flag is
            // on, so this path relies on both ids being present.
            val eventUnMute = UserEventDispatcher.Event.ParticipantMuteChanged(
                m.userId(),
                m.twitterId(),
                false
            )
            userEventDispatcher.dispatch(eventUnMute)
            // send raised hand update
            sendRaisedHandUpdate(m)
        }

        // The second argument tells the host dispatcher whether the message's user id equals this
        // client's own id.
        if (event?.getEventType() == BroadcastEventType.BROADCASTER_GUEST_MUTE_SPACE) {
            // mute = true
            val updatesHostAction = HostEventDispatcher.Event.SpaceMuteChanged(
                true,
                m.userId().equals(userCache.getSelf().id)
            )
            hostEventDispatcher.dispatch(updatesHostAction)
        }

        if (event?.getEventType() == BroadcastEventType.BROADCASTER_GUEST_UNMUTE_SPACE) {
            // mute = false
            val updatesHostAction = HostEventDispatcher.Event.SpaceMuteChanged(
                false,
                m.userId().equals(userCache.getSelf().id)
            )
            hostEventDispatcher.dispatch(updatesHostAction)
        }

        if (event?.getEventType() == BroadcastEventType.BROADCASTER_ADD_ADMIN &&
            SpacesFeatureFlags.isCohostEnabled()
        ) {
            // The cohost invite is matched on this client's twitterId in the mentions, not on the
            // string id used for removal above.
            val isForMe = m.getMentions()?.contains(
                userCache.getSelf().twitterId
            ) == true
            if (isForMe) {
                receivedInviteEventDispatcher.dispatch(
                    InviteSubject.Event.Invite(
                        InviteType.TO_COHOST,
                        m.getAuthorId() ?: ""
                    )
                )
            }
        }

        if (event?.getEventType() == BroadcastEventType.BROADCASTER_REMOVE_ADMIN) {
            checkNotNull(m.userId()) {
                "periscope userId can't be null for removing an admin"
            }
            if (m.userId() != null && m.getMentions() != null) {
                // isSelf is true when the message's user id is this client's; then no RemoveSelf
                // is sent, even if this client is mentioned.
                val isSelf = m.userId().equals(userCache.getSelf().id)
                if (!isSelf) {
                    if (m.getMentions()!!.contains(userCache.getSelf().twitterId)) {
                        guestActionsEventDispatcher.dispatch(
                            GuestActionsEventDispatcher.Event.RemoveSelf
                        )
                    }
                }
                // The first mention is taken as the admin being removed; AdminChanged is
                // dispatched whether or not that admin is this client.
                val twitterUserId: String = m.getMentions()!![0]
                val updatesAutoHost = UserEventDispatcher.Event.AdminChanged(
                    twitterUserId = twitterUserId,
                    authorId = m.getAuthorId(),
                    source = m.getSource(),
                    isSelf = isSelf
                )
                userEventDispatcher.dispatch(updatesAutoHost)
            }
        }
        logDebug("onHydraControlMessage ${event?.getEventType()}  $m")
    }

    /**
     * Emits a lowered hand with an empty session id; the !! assertions need both the user id and
     * the twitter id to be non-null.
     */
    private fun sendRaisedHandUpdate(m: Message) {
        roomReceivedRaisedHandEventDispatcher.emitRaisedHand(
            m.userId()!!,
            m.twitterId()!!,
            raisedHand = false,
            ""
        )
    }

    override fun onTextSubmitted(messageUuid: String) {
        logDebug("deleteMessage $messageUuid")
    }

    override fun onParticipantJoined(sender: Sender, z: Boolean) {
        logDebug("onUserJoin $sender")
    }

    override fun onRoster(list: List<Occupant>?) {
        logDebug("addOccupants")
    }

    override fun onFilteredOccupants(following: List<Occupant>) {
        logDebug("updateFollowing")
    }

    override fun onBroadcastEnded() {
        logDebug("showEndBroadcast ")
    }

    override fun onMessageTapped(m: Message) {
        logDebug("handleViewerBlock $m")
    }

    override fun setMessageSelected(message: Message, z: Boolean) {
        logDebug("showGift")
    }

    override fun onHeartReceived(s: String?, l: Long, z: Boolean) {
        logDebug("recordParticipantHeart")
    }

    override fun onMessageCopied(m: Message) {
        logDebug("showMessage $m")
        chatEvents.onNext(ChatEvent.Transcription(m))
        if (m.getEventType() === MessageType.AudioSpaceSharing ||
            m.getText()?.endsWith("https://") == true
        ) {
            Log.d(
                "ROOM_LOGS",
                "$logTag : Received audio space sharing notification via Chatman"
            )
            audioSpaceContentSharingRepository.clearRooms()
        }
    }

    /**
     * Exposes the subject as a plain Observable, so callers can subscribe but cannot emit.
     */
    fun getChatEvents(): io.reactivex.Observable<ChatEvent> {
        return chatEvents
    }

    /**
     * After completion the subject ends its subscribers and ignores later onNext calls, so this
     * call must come after the last message.
     */
    fun completeEvents() {
        chatEvents.onComplete()
    }

    /**
     * Sealed, so a when over ChatEvent is exhaustive with the single Transcription case.
     */
    sealed class ChatEvent {
        data class Transcription(val message: Message) : ChatEvent()
    }
}
