/*
 * Queues incoming chat items by category and drains them on a repeating schedule, handing accepted
 * messages, joins and transcriptions to an event sink. Items sort by rank or, in chronological
 * mode, by a long timestamp, while shouldQueue and isOverLimit decide what the base processor
 * keeps. Each processQueues pass delivers one item from every chronological queue. Only when the
 * session matches the current channel does it post a history fetch to the main thread and dispatch
 * due delayed items. It then schedules the next pass after at most 500 ms. Channel and cursor are
 * read under the object lock, the pause flag is volatile, and release drops filters and session
 * state.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Comparator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import tv.periscope.chatman.api.Sender;
import tv.periscope.model.chat.JoinEvent;
import tv.periscope.model.chat.MessageType;

class ChatEventQueue extends QueueProcessor<NumericValue> {

    /**
     * Join events older than this 60-second window are dropped in handleJoinEvent.
     */
    private static final long HISTORY_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(60);

    /**
     * Runs history fetches on the main looper; clear and release remove all of its pending
     * callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final apf eventSink;
    private final ParticipantManager blockManager;
    private final ChatHistoryClient historyFetcher;
    private final boolean hideHydraControl;
    private final boolean replayEnabled;

    /**
     * Volatile so a pause or resume from another thread is seen by the next processQueues pass.
     */
    private volatile boolean paused;
    /**
     * Counts joins forwarded since the last clear; after it exceeds 20, further joins are dropped.
     */
    private volatile int joinEventCount;

    private StreamTimestamps sessionState;
    private PostDelegate messageFilter;
    private MessageTimeFilter spamFilter;

    // queue state
    private ChannelInfo channel; // Guarded by synchronized(this)
    private String cursor;       // Guarded by synchronized(this)
    /**
     * Not guarded by the lock; set through setHistoryState and set to null by release.
     */
    private ChatHistoryState historyState;

    ChatEventQueue(apf eventSink,
            ParticipantManager blockManager,
            ChatHistoryClient historyFetcher,
            StreamTimestamps sessionState,
            boolean chronological,
            QueueProcessor.Hook hook,
            boolean trackLookback,
            boolean hideHydraControl,
            boolean replayEnabled) {
        // Chronological mode orders items by their long timestamp; otherwise items sort by rank,
        // lower first.
        super(chronological ? new ChronologicalComparator() : new PriorityComparator(), hook, trackLookback);
        this.eventSink = eventSink;
        this.blockManager = blockManager;
        this.historyFetcher = historyFetcher;
        this.sessionState = sessionState;
        // Both filters read the same session timestamps, and the spam filter wraps the message
        // filter and uses the current clock.
        this.messageFilter = new PostDelegate(sessionState);
        this.spamFilter = new MessageTimeFilter(this.messageFilter,
                this.sessionState, MessageTimeFilter.ClockSource.Companion.now());
        this.hideHydraControl = hideHydraControl;
        this.replayEnabled = replayEnabled;
    }

    public void pause() {
        paused = true;
    }

    public void enqueue(NumericValue item) {
        // The item's chat type supplies the category queue that receives it.
        addToQueue(item.toChatItem().category, item);
    }

    public void resume() {
        this.paused = false;
        // The flag is cleared before processing resumes, so the next pass does not see the queue
        // as paused.
        resumeProcessing();
    }

    /**
     * Channel and cursor change together under the lock, so processQueues always copies a matching
     * pair.
     */
    public synchronized void setChannel(ChannelInfo channel, String cursor) {
        this.channel = channel;
        this.cursor = cursor;
    }

    public void setHistoryState(ChatHistoryState historyState) {
        this.historyState = historyState;
    }

    static class PriorityComparator implements Comparator<NumericValue> {

        @Override
        public int compare(NumericValue lhs, NumericValue rhs) {
            if (lhs.getRank() < rhs.getRank()) {
                return -1;
            } else if (lhs.getRank() > rhs.getRank()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    static class ChronologicalComparator implements Comparator<NumericValue> {

        @Override
        public int compare(NumericValue lhs, NumericValue rhs) {
            return Long.compare(lhs.resolveLong(), rhs.resolveLong());
        }
    }

    private void requestHistory(ChannelInfo channel, String cursor) {
        // A fetch needs a channel, a non-empty cursor and a history state that asks to fetch; the
        // state is updated with false, false right after posting, before the posted fetch runs.
        if (channel != null && StringUtils2.isNotEmpty(cursor)
                && (historyState != null
                && historyState.shouldFetch())) {
            long previousCursor = historyState.getPreviousCursor();
            String historyId = historyState.getHistoryId();
            postHistoryFetch(channel, cursor, previousCursor, historyId, replayEnabled);
            historyState.update(false, false);
        }
    }

    private void postHistoryFetch(final ChannelInfo channel,
            final String cursor,
            final long previousCursor,
            final String historyId,
            final boolean replayEnabled) {
        // The fetch runs later on the main looper, not on the thread processing the queues.
        mainHandler.post(() -> fetchHistory(previousCursor, historyId, channel, cursor, replayEnabled));
    }

    @Override
    public boolean isOverLimit(MessageType.Category itemType, Queue<NumericValue> source,
            NumericValue item) {
        boolean history = false;
        // Only Channel and Heart can be over limit: the queue must already hold more than the
        // category's max size, and the item time minus session end must be under the max age.
        // Example: max size 50 with 51 queued, item 2000 past end, max age 5000, so it is over
        // limit.
        if (itemType == MessageType.Category.Channel || itemType == MessageType.Category.Heart) {
            long limit = itemType.maxAge;
            if (sessionState != null
                    && source.size() > itemType.maxQueueSize
                    && (item.resolveLong() - sessionState.getEndTime()) < limit) {
                history = true;
            }
        }
        return history;
    }

    @Override
    public boolean shouldQueue(NumericValue item) {
        // Items that are not Chat, Heart or Transcription are always queued; those three are
        // queued only if the message filter accepts them with includeMessage false.
        return item.toChatItem() != MessageType.Chat
                && item.toChatItem() != MessageType.Heart
                && item.toChatItem() != MessageType.Transcription
                || passesFilter(item, false);
    }

    @Override
    public void clear() {
        super.clear();
        joinEventCount = 0;
        // Pending history fetches are dropped along with the queued items, and the join cap starts
        // again from zero.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void dispatchEvent(NumericValue event) {
        if (event instanceof JoinMessage) {
            handleJoinEvent((JoinMessage) event);
        } else if (event instanceof ChatMessageItem) {
            handleChatEvent((ChatMessageItem) event);
        }
    }

    @Override
    public void processQueues(Map<MessageType.Category, CategoryQueue<NumericValue>> chronologicalQueues,
                     Map<MessageType.Category, CategoryQueue<NumericValue>> delayedQueues) throws Exception {
        if (paused) {
            // A paused queue calls handlePause first; if that returns, the pass carries on as
            // usual.
            handlePause();
        }
        for (CategoryQueue<NumericValue> q : chronologicalQueues.values()) {
            // One item is polled per chronological queue each pass; an empty queue yields null,
            // and that null is passed to deliver.
            deliver(q.queue.poll(), q.category);
        }
        ChannelInfo channelIdentity;
        String currentCursor;
        // Channel and cursor are copied under the lock so the rest of the pass uses one consistent
        // pair.
        synchronized (this) {
            channelIdentity = channel;
            currentCursor = cursor;
        }
        // The next pass defaults to 500 ms. A matching session lowers this to 100 ms, and each
        // delayed queue can lower it further to its interval or its time until due. Example: a due
        // queue with interval 80 and an undue queue 40 ms from due give 40 ms.
        long timeToNextMessage = 500L;
        if (sessionState != null && sessionState.matches(channelIdentity)) {
            requestHistory(channelIdentity, currentCursor);
            timeToNextMessage = 100L;
            for (CategoryQueue<NumericValue> q : delayedQueues.values()) {
                NumericValue event = q.queue.poll();
                // onQueuePolled runs for every delayed queue, including one that was empty.
                onQueuePolled(q.category);
                if (event == null) {
                    continue;
                }
                if (q.isDue()) {
                    dispatchEvent(event);
                    timeToNextMessage = Math.min(timeToNextMessage, q.getInterval());
                } else {
                    // An item polled before its queue is due is offered back so a later pass can
                    // retry it.
                    q.queue.offer(event);
                    timeToNextMessage = Math.min(timeToNextMessage, q.getTimeUntilDue());
                }
            }
        }
        scheduleNext(timeToNextMessage);
    }

    private void handleChatEvent(ChatMessageItem message) {
        switch (message.toChatItem()) {
            case BroadcasterBlockedViewer:
            case SharedOnTwitter:
            case RetweetedOnTwitter:
            case InviteFollowers:
            case Chat:
            case Heart:
            case ShowFollowCTA:
            case ShowShareCTA:
            case GiftMessage:
            case FirstGiftSent:
                // Messages from blocked users are dropped before any filtering.
                if (isBlocked(message.message.getUserId(), message.message.getTwitterId())) {
                    break;
                }
                // includeMessage is set when the current user sent the message.
                boolean allowRemoteMute =
                        passesFilter(message, message.message.isSentBy(blockManager.getCurrentUserId()));
                // A message the filter rejects goes to the spam filter and, if not intercepted, is
                // enqueued again. An accepted one goes to the sink unless it is a Hydra control
                // message while hideHydraControl is set.
                if (!allowRemoteMute) {
                    if (!spamFilter.intercept(message.message)) {
                        enqueue(message);
                    }
                } else if (message.toChatItem() != MessageType.HydraControlMessage || !hideHydraControl) {
                    eventSink.i(message.message);
                }
                break;
            case Transcription:
                // Transcriptions go to the sink only when a session exists, the sender is not
                // blocked and the timestamp is less than 1500 ms before session start. Example:
                // with start 10000, 8600 gives -1400 and is sent, while 8500 gives -1500 and is
                // dropped.
                if (sessionState != null
                        && !isBlocked(message.message.getUserId(), message.message.getTwitterId())
                        && (Clock.toMillis(message.getAltBigValue()) - sessionState.getStartTime()) > -1500L
                        && (message.toChatItem() != MessageType.HydraControlMessage || !hideHydraControl)) {
                    eventSink.i(message.message);
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    private boolean isBlocked(String userId, String twitterID) {
        // A null user id counts as not blocked, without asking the participant manager.
        return userId != null && blockManager.isBlocked(userId, twitterID);
    }

    private boolean passesFilter(NumericValue message, boolean includeMessage) {
        // After release the filter is null, so every message fails this check.
        return messageFilter != null && messageFilter.accepts(
                message.getBigValue(),
                message.getTextValue(),
                message.getAltBigValue(),
                includeMessage);
    }

    private void handleJoinEvent(JoinMessage event) {
        // Because the check is greater than 20, at most 21 joins are forwarded between clears; a
        // join older than 60 seconds is always skipped.
        if (joinEventCount > 20 || event.getAge() > HISTORY_TIMEOUT_MS) {
            return;
        }
        Sender user = event.room.getSender();
        if (!isBlocked(user.userId, user.twitterId)) {
            eventSink.i(JoinEvent.from(event.room));
            joinEventCount++;
        }
    }

    private void fetchHistory(final long previousCursor, final String historyId, ChannelInfo channel, final String cursor, boolean replayEnabled) {
        new StringBuilder()
                .append("Fetching more from channel with this token ")
                .append(previousCursor)
                .append(", cursor: ")
                .append(historyId);
        // This runs later on the main thread, so release may already have cleared the session;
        // rechecking the channel skips a fetch for a channel that no longer matches.
        if (sessionState == null) {
            return;
        }
        if (sessionState.matches(channel)) {
            try {
                historyFetcher.fetch(cursor, previousCursor, historyId, replayEnabled);
            } catch (IllegalStateException ise) {
                Logger5.log("Could not call history on: " + channel + " with cursor " + historyId);
                throw ise;
            }
        }
    }

    @Override
    public void release() {
        // After release, passesFilter returns false and processQueues skips the delayed queues,
        // because the session is null.
        super.release();
        mainHandler.removeCallbacksAndMessages(null);
        sessionState = null;
        messageFilter = null;
        historyState = null;
    }
}
