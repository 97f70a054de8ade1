package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.periscope.chatman.api.Occupant;
import tv.periscope.chatman.api.Sender;
import tv.periscope.chatman.model.Leave;
import tv.periscope.chatman.model.Presence;
import tv.periscope.chatman.model.Roster;
import tv.periscope.model.chat.JoinEvent;
import tv.periscope.model.chat.Message;

/**
 * Routes chat events to the sink and listeners. Most handlers do nothing until the listeners they
 * need are set. Per-sender block counts are kept only in moderator mode.
 */
public class ChatEventHandler2 {

    public interface ChatViewListener {
        void onParticipantLeft(Sender sender, boolean wasFollowing);

        void onViewerCountChanged(long total);

        void onParticipantCountChanged(long total);

        void onHeartReceived(String sessionId, long timestamp, boolean isVip);

        void onParticipantJoined(Sender sender, boolean isFollowing);

        void onRoster(List<Occupant> occupants);

        void onFilteredOccupants(List<Occupant> occupants);
    }

    public interface ChatMessageListener {
        void onMessageForwarded(Message periscopeEvent);

        void onBroadcastEnded();
    }

    private final ParticipantManager blockChecker;
    private final KeyValueStore2 userStore;
    private final boolean isModerator;
    /**
     * Counts ViewerBlock messages by sender name. Entries only grow until resetBlockCounts is
     * called.
     */
    private final HashMap<String, Integer> blockCounts = new HashMap<>();
    private final Throttle rateLimiter;
    private final String broadcastId;

    private ChatMessageSink messageSink;
    private ChatViewListener viewListener;
    private ChatMessageListener messageListener;

    public ChatEventHandler2(ParticipantManager aBlockChecker, KeyValueStore2 aUserStore, boolean isModerator, String aBroadcastId) {
        blockChecker = aBlockChecker;
        userStore = aUserStore;
        this.isModerator = isModerator;
        broadcastId = aBroadcastId;
        // The throttle is consulted only for heart messages sent to the sink, and one throttle is
        // shared by all hearts.
        rateLimiter = new Throttle(25, 500, 20);
    }

    /**
     * Forwards the given message to the listener if the block checker reports its subtitle.
     *
     * @param aMessage  Message to forward
     * @param listener listener for the given message.
     */
    private void forwardIfNotBlocked(Message aMessage, ChatMessageListener listener) {
        // Forwards only when hasPending is true for the message subtitle. Otherwise the message is
        // dropped without notice.
        if (blockChecker.hasPending(aMessage.getSubtitle())) {
            listener.onMessageForwarded(aMessage);
        }
    }

    /**
     * Update the message sink when a Gift message is received.
     *
     * @param aMessage Message containing the gift.
     * @param sink   sink to send the message to.
     */
    private void forwardGiftMessage(Message aMessage, ChatMessageSink sink) {
        // Always sends the message, passing the hasPending result for its session id as the
        // selected flag.
        final boolean isBlocked = blockChecker.hasPending(aMessage.getSessionId());
        sink.setMessageSelected(aMessage, isBlocked);
    }

    /**
     * Update the message sink when a Heart message is received.
     *
     * @param aMessage Message containing the heart.
     * @param sink   sink to send the message to.
     */
    private void forwardHeartMessage(Message aMessage, ChatMessageSink sink) {
        // A throttled heart is skipped only for the sink. The viewer is notified separately
        // whether or not the throttle blocks.
        if (!rateLimiter.isThrottled()) {
            sink.updateMessageVisibility(aMessage, false);
        }
    }

    /**
     * Update the message sink when a Screenshot message is received.
     *
     * @param aMessage Message containing the screenshot.
     * @param sink   sink to send the message to.
     */
    private void forwardScreenshotMessage(Message aMessage, ChatMessageSink sink) {
        // Screenshots whose session id has hasPending true are not forwarded. All others are
        // highlighted, and the broadcaster flag is always false.
        final boolean isBlocked = blockChecker.hasPending(aMessage.getSessionId());
        if (isBlocked) {
            return;
        }
        final boolean showSentByBroadcaster = false;
        sink.setMessageHighlighted(aMessage, showSentByBroadcaster);
    }

    /**
     * Send information about a heart to the viewer.
     *
     * @param aMessage Message containing the heart.
     * @param viewer the viewer listening for this event.
     */
    private void notifyHeartToViewer(Message aMessage, ChatViewListener viewer) {
        final boolean isBlocked = blockChecker.hasPending(aMessage.getSessionId());
        if (isBlocked) {
            return;
        }
        // The message offset is passed as the timestamp, and isVip is always false.
        viewer.onHeartReceived(aMessage.getSessionId(), aMessage.getOffset(), false);
    }

    /**
     * Filter the given list of occupants and send them to the viewer. Occupants matching the
     * broadcast's own user, blocked occupants and occupants that aren't followed are left out.
     */
    private void filterAndSendOccupants(List<Occupant> aOccupants, ChatViewListener viewer) {
        // Sends nothing, not even an empty list, when the occupants, the broadcast id or the
        // stored broadcast is missing.
        if (aOccupants == null || broadcastId == null) {
            return;
        }
        final Broadcast broadcast =  userStore.getBroadcast(broadcastId);
        if (broadcast == null) {
            return;
        }
        // filter out blocked participants and send it to the viewer.
        final List<Occupant> filteredList = new ArrayList<>();
        // Keeps an occupant only if its userId differs from broadcast.getReplayUrl(), hasPending
        // is false and isFollowing is true. A null userId throws here.
        for (Occupant occupant : aOccupants) {
            if (!(occupant.userId.equals(broadcast.getReplayUrl()))
                    && !blockChecker.hasPending(occupant.userId)
                    && blockChecker.isFollowing(occupant.userId, occupant.twitterId)) {
                filteredList.add(occupant);
            }
        }
        viewer.onFilteredOccupants(filteredList);
    }

    public void setMessageListener(final ChatMessageListener aListener) {
        messageListener = aListener;
    }

    public int getBlockCount(String aUsername) {
        // Names never seen return 0 instead of null.
        return blockCounts.containsKey(aUsername) ? blockCounts.get(aUsername) : 0;
    }

    public void setMessageSink(final ChatMessageSink aMessageSink) {
        messageSink = aMessageSink;
    }

    public void resetBlockCounts() {
        blockCounts.clear();
    }

    public void setViewListener(final ChatViewListener aViewListener) {
        viewListener = aViewListener;
    }

    public void onEventMainThread(Leave event) {
        if (viewListener == null) {
            return;
        }
        // Follow state is looked up at the time of leaving. Events that arrive while no view
        // listener is set are lost.
        viewListener.onParticipantLeft(event.getSender(), blockChecker.isFollowing(event.getSender().userId, event.getSender().twitterId));
    }

    public void onEventMainThread(Presence event) {
        if (viewListener == null) {
            return;
        }
        // Subtracts one and clamps at zero, so 5 gives 4 while 1 and 0 both give 0. The viewer
        // count is stored under broadcastId before the participant count is reported.
        final long viewerCount = Math.max(event.getViewerCount() - 1L, 0L);
        viewListener.onViewerCountChanged(viewerCount);
        userStore.putLong(broadcastId, viewerCount);
        final long participantCount = Math.max(event.getParticipantCount() - 1L, 0L);
        viewListener.onParticipantCountChanged(participantCount);
    }

    /**
     * Send the roster and the filtered occupants to the viewer.
     */
    public void onEventMainThread(Roster event) {
        // The full roster goes out first, then the filtered occupants, and both come from the same
        // list.
        if (viewListener == null) {
            return;
        }
        // forward the roster to the viewer
        viewListener.onRoster(event.getOccupants());
        filterAndSendOccupants(event.getOccupants(), viewListener);
    }

    /**
     * Handle the join event from a broadcaster or participant.
     */
    public void onEventMainThread(JoinEvent aEvent) {
        // The payload is read before the listener check, so a null event throws even when no
        // listener is set.
        final JoinPayload payload = aEvent.getPayload();
        if (viewListener == null) {
            return;
        }
        // This callback fires even when no join message is created below.
        viewListener.onParticipantJoined(payload.getSender(), blockChecker.isFollowing(payload.getSender().userId, payload.getSender().twitterId));

        final Sender sender = payload.getSender();
        // A join message is built only when the sender has a participant index and a sink is set.
        if (sender.participantIndex == null) {
            return;
        }
        if (messageSink == null) {
            return;
        }

        // Uses the first UTF-16 character of the display name, for example "Ann" gives "A". A null
        // or empty name gives an empty string.
        String makeFriendlyText = !StringUtils2.isEmpty(sender.displayName) ? sender.displayName.substring(0, 1) : "";
        // Join messages always carry 0 for both numeric fields and null for the field that follows
        // them.
        final Message joinMessage = Message.createJoin(sender.username,
                sender.displayName,
                makeFriendlyText,
                sender.userId,
                sender.twitterId,
                sender.profileImageUrl,
                sender.vipBadge,
                sender.participantIndex,
                0L,
                0L,
                null,
                payload.getMetadata(),
                payload.getAttributes(),
                sender.superfan);
        messageSink.onMessageCopied(joinMessage);
    }

    /**
     * Sort incoming chat messages by type and forward them to the listeners.
     */
    public void onEventMainThread(Message aMessage) {
        // The sink, the view listener and the message listener must all be set. Otherwise every
        // message is dropped, even types that use only one of them.
        if (messageSink == null || viewListener == null || messageListener == null) {
            return;
        }
        // Types not listed are ignored. A null event type throws from the enum switch.
        switch (aMessage.getEventType()) {
            case Chat:
            case ShowShareCTA:
            case InviteFollowers:
            case ShowFollowCTA:
            case Transcription:
            case FirstGiftSent:
            case SharedOnTwitter:
            case ModeratorUnmutedMessage:
            case RetweetedOnTwitter:
            case SharedOnFacebook:
            case AudioSpaceSharing:
                messageSink.onMessageCopied(aMessage);
                break;
            case BroadcastEnded:
                messageListener.onBroadcastEnded();
                break;
            case BroadcasterBlockedViewer:
                messageSink.onMessageCopied(aMessage);
                // The message is always copied to the sink, and it also reaches the message
                // listener only when hasPending holds for its subtitle.
                forwardIfNotBlocked(aMessage, messageListener);
                break;
            case ViewerBlock:
                // count block messages per sender
                if (isModerator) {
                    final String senderName = aMessage.getSenderName();
                    if (blockCounts.containsKey(senderName)) {
                        // A null sender name is counted under the null key.
                        blockCounts.put(senderName, blockCounts.get(senderName) + 1);
                    } else {
                        blockCounts.put(senderName, 1);
                    }
                    messageSink.onMessageTapped(aMessage);
                }
                break;
            case Heart:
                forwardHeartMessage(aMessage, messageSink);
                notifyHeartToViewer(aMessage, viewListener);
                break;
            case GiftMessage:
                forwardGiftMessage(aMessage, messageSink);
                break;
            case ModeratorMutedMessage:
                messageSink.onMessageLongPressed(aMessage);
                messageSink.onMessageCopied(aMessage);
                break;
            case Screenshot:
                forwardScreenshotMessage(aMessage, messageSink);
                break;
            case HydraControlMessage:
                messageSink.onMessageDismissed(aMessage);
                break;
            // Null or empty sender names are skipped. Otherwise only the name, not the message,
            // goes to onTextSubmitted.
            case DeleteMessage: {
                final String senderName = aMessage.getSenderName();
                if (StringUtils2.isEmpty(senderName)) {
                    break;
                }
                messageSink.onTextSubmitted(senderName);
                break;
            }
        }
    }
}
