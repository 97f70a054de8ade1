/*
 * Runs the broadcaster side of a live chat room: it builds a PeriscopeChatController, attaches the
 * chat message view, and serves as listener for chat, participant, guest and timestamp callbacks.
 * The constructor starts the transport, but bindBroadcast must run before most messaging works,
 * because it creates the access filter, ChatAdapter, message fetcher, optional moderation handler
 * and super-heart controller, and starts leaderboard polling. Incoming events reach ChatRoomView
 * and ChatView3 through onTypedMessage, the participant callbacks and onViewerCountChanged. The
 * send methods either send a Message through the chat manager or show it locally through
 * onMessageCopied, and onDestroy releases the subscriptions.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.ChatStats;
import tv.periscope.android.api.PsUser;
import tv.periscope.android.event.CacheEvent;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.chatman.api.Occupant;
import tv.periscope.chatman.api.Reporter;
import tv.periscope.chatman.api.Sender;
import tv.periscope.model.chat.BroadcastEventType;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;
import io.reactivex.disposables.Disposable;

/**
 * One object implements every listener interface, so it passes itself as several callbacks to the
 * chat manager, the participant controller and the item factory.
 */
class BroadcasterChatController
        implements ChatMessageListener,
                   ChatEventHandler2.ChatViewListener,
                   ChatEventHandler2.ChatMessageListener,
                   StreamTimestamps,
                   ChatItemListener,
                   ChatSessionListener,
                   ProfileActionListener.ProfileActionHandler {

    private final ChatRoomView chatRoomView;

    private final ChatView3 chatRoomEvents;

    private final SuperHeartAssetLoader imageLoader;

    private final Handler handler;

    private final ChatView2 chatMessageController;

    private final PeriscopeChatController chatManager;

    private final ParticipantManager userSession;

    private final ChatItemFactory itemFactory;

    private final HydraMessageProcessor hydraMessageProcessor;

    /**
     * Avatar bitmaps keyed by session id, filled in showSuperHeart and read in setMessageSelected
     * so that a later super heart from the same sender skips the image load; entries are never
     * removed.
     */
    private HashMap<String, Bitmap> avatarBitmaps = new HashMap<>();

    private final ImageUrlLoader eventLogger;

    private final GuestEventTarget guestEventTarget;

    private final SizedEntryGroup blockedUsers;

    private final ParticipantController participantController;

    /**
     * User ids already handed to the participant controller, so that a repeated join for the same
     * user adds no duplicate and a leave for an unknown user is ignored.
     */
    private final Set<String> participantIds = new HashSet<>();

    /**
     * Guest ids whose count is shown on the guest panel; as a set, adding the same id twice still
     * counts as one.
     */
    private final Set<String> guestIds = new HashSet<>();

    private final KeyValueStore sessionProvider;

    private final HttpLoggingInterceptor.Level logLevel;

    /**
     * Last viewer count passed to onViewerCountChanged, returned by getParticipantCount; zero
     * until the first callback.
     */
    private long participantCount;

    /**
     * Starts as LeaderboardView.EMPTY and nothing in this class reassigns it, so every leaderboard
     * call in this class goes to that instance.
     */
    private LeaderboardView leaderboardView;

    private ScreenLifecycleListener promptTracker;

    /**
     * Broadcast time taken from the session in bindBroadcast; sendUserJoined uses it both as
     * message data and to pick the highlighted row.
     */
    private long broadcastTime;

    /**
     * Created in bindBroadcast only when reporting is enabled; while null, guest status events are
     * dropped by onGuestStateChanged.
     */
    private BroadcasterChatStatusHandler moderationController;

    private final GuestStatusTracker guestStateManager;

    private final UserSyncer userSyncer;

    private final GuestStatusViewModel guestStatusViewModel;

    private final GuestEventListener guestEventListener;

    private final ReporterRegistry reportController;

    private final ImageUrlLoader eventTracker;

    private SuperHeartController superHeartController;

    private UserInfoCache userInfoCache;

    private final AvatarLeaderboardApi avatarRepository;

    private GuestEventSink guestEventSink;

    /**
     * Holds the guest-status and super-heart subscriptions; onDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept apart from the composite so one leaderboard poll can be disposed and restarted without
     * touching the other subscriptions.
     */
    private Disposable leaderboardSubscription;

    /**
     * Per-broadcast access filter built in bindBroadcast and shared with the chat manager, message
     * binder, adapter and fetcher; null before binding, which sendLocalMessage checks.
     */
    private AccessFilter chatSession;

    /**
     * Adapter built in bindBroadcast; callbacks that need it check for null, because events can
     * arrive before the broadcast is bound.
     */
    private ChatAdapter chatPresenter;

    private Comparator<LeaderboardEntry> avatarComparator;

    private ChatMessageSource chatDelegate;

    /**
     * Session stored by bindBroadcast and reused by setPolling to restart leaderboard polling.
     */
    private CallerSession broadcast;

    /**
     * Set from the broadcast's video URL in bindBroadcast and used as the id for the access
     * filter, the message set, leaderboard fetches, roster updates and heart events.
     */
    private String broadcastId;

    private final boolean reportingEnabled;

    private final Activity activity;

    private final Resources resources;

    /**
     * Sets up the chat view and transport right away; the broadcast-specific objects come later
     * from bindBroadcast.
     */
    BroadcasterChatController(Activity activity,
                              ChatRoomView chatRoomView,
                              ChatView3 chatRoomEvents,
                              GuestEventSink guestEventSink,
                              AvatarLeaderboardApi avatarRepository,
                              SuperHeartAssetLoader imageLoader,
                              ImageUrlLoader eventLogger,
                              ChatItemFactory itemFactory,
                              GuestEventTarget guestEventTarget,
                              SizedEntryGroup blockedUsers,
                              ScreenLifecycleListener promptTracker,
                              ReporterRegistry reportController,
                              GuestStatusTracker guestStateManager,
                              UserInfoCache userInfoCache,
                              ChatView2 broadcastView,
                              Handler handler,
                              GuestEventListener guestListener,
                              boolean reportingEnabled,
                              boolean liveMessageSet,
                              KeyValueStore sessionProvider,
                              ParticipantManager userSession,
                              ImageUrlLoader eventTracker,
                              HttpLoggingInterceptor.Level logLevel) {
        this.activity = activity;
        // Cached once because the color and string lookups throughout the class need the
        // resources.
        this.resources = activity.getResources();
        this.userSession = userSession;
        this.chatRoomView = chatRoomView;
        this.chatRoomEvents = chatRoomEvents;
        this.imageLoader = imageLoader;
        this.eventLogger = eventLogger;
        this.guestEventTarget = guestEventTarget;
        this.blockedUsers = blockedUsers;
        this.sessionProvider = sessionProvider;
        this.logLevel = logLevel;
        this.eventTracker = eventTracker;
        this.leaderboardView = LeaderboardView.EMPTY;

        this.chatMessageController = broadcastView;
        // Uses the application context so the chat controller does not keep a reference to the
        // activity.
        this.chatManager = new PeriscopeChatController(activity.getApplicationContext(),
                                                       new ChatTransportFactory(),
                                                       ChatTransportConfig.DEFAULT,
                                                       false,
                                                       liveMessageSet);
        // Starts the live transport with this object as both listeners, so chat callbacks can
        // arrive before bindBroadcast has built the adapter.
        this.chatManager.startTransport(userSession, StreamType.Live, this, this, null, false, false);
        // The message view is attached to the container first and then set as the room's delegate,
        // so the delegate already has its container when the room starts using it.
        broadcastView.attach(chatRoomView.getChatMessageContainerView());
        chatRoomView.setChatMessageDelegate(broadcastView);

        this.promptTracker = promptTracker;
        this.handler = handler;
        this.avatarRepository = avatarRepository;
        // A null item factory falls back to a SpacerViewFactory, so itemFactory.register in
        // bindBroadcast always has a target.
        this.itemFactory = itemFactory == null ? new SpacerViewFactory() : itemFactory;
        this.guestEventSink = guestEventSink;

        // The participant controller is built with this object as its listener and turned active
        // at once, so joins arriving before binding can already be shown.
        this.participantController = ParticipantControllerFactory.create(chatRoomView, this, eventLogger, blockedUsers);
        this.participantController.setActive(true);

        // Syncs profiles for leaderboard entries and refreshes followers on block or unblock
        // events.
        this.userSyncer = new UserSyncer(participantController, avatarRepository, userSession);

        this.hydraMessageProcessor = new HydraMessageProcessor(userInfoCache, activity);

        this.guestStateManager = guestStateManager;
        this.reportingEnabled = reportingEnabled;
        this.reportController = reportController;
        this.userInfoCache = userInfoCache;
        // Wraps the guest status tracker; its enough-guests stream feeds the adapter, and
        // onDestroy disposes it.
        this.guestStatusViewModel = new GuestStatusViewModel(guestStateManager);
        this.guestEventListener = guestListener;
    }

    private String getSenderId() {
        return null;
    }

    /**
     * Shows a message only when the user session has nothing pending for the sender's session id
     * and no reporter is registered for the message language; this check is the filter lambda
     * given to ChatMessageBinder.
     */
    private boolean shouldShowMessage(Message message) {
        return !userSession.hasPending(message.getSessionId()) && !reportController.hasReporters(message.getLanguage());
    }

    /**
     * Runs for each guest status event from subscribeGuestState: the moderation handler sees the
     * event first, then the adapter drops that user's messages; without a moderation handler
     * nothing happens at all.
     */
    private void onGuestStateChanged(GuestStatusTracker.StatusEvent event) throws Exception {
        if (moderationController == null) {
            return;
        }
        moderationController.onStatusEvent(event);
        if (chatPresenter != null) {
            chatPresenter.removeMessagesFrom(event.getUserId());
        }
    }

    /**
     * The list of already loaded images is not used; only the drawables and title drive the load.
     */
    private io.reactivex.Observable loadAvatarImages(SuperHeartDrawables drawables, String title, List images) throws Exception {
        return AvatarLoader.loadAvatar(drawables, imageLoader, title);
    }

    /**
     * Passes the avatar stream through after the earlier loads finish, which sequences it after
     * the drawable loads in setMessageSelected.
     */
    private static io.reactivex.Observable chainAvatarLoad(io.reactivex.Observable avatar, List ignore) throws Exception {
        return avatar;
    }

    private void showSuperHeart(String sessionId, SuperHeartDrawables drawables, Message event, boolean sent, Bitmap image) throws Exception {
        // The bitmap is cached before the style check, so even a super heart that is not drawn
        // fills the avatar cache.
        avatarBitmaps.put(sessionId, image);
        // Without a style there are no frame or duration values, so nothing is drawn.
        if (drawables.style == null) {
            return;
        }
        // The color index comes from the message offset, so messages at the same offset get the
        // same color.
        int color = ColorHelper.toColorIndex(resources, event.getOffset());
        participantController.markSeen(event.getSessionId());
        chatRoomView.addSuperHeart(color,
                                   drawables.leftDrawable,
                                   drawables.centerDrawable,
                                   drawables.rightDrawable,
                                   image,
                                   drawables.style.frameCount,
                                   drawables.style.totalAnimationDurationMs(),
                                   drawables.style.getAvatarPosition(),
                                   sent);
    }

    // Orders leaderboard entries by descending score.
    private static int compareLeaderboard(LeaderboardEntry first, LeaderboardEntry second) {
        // With scores 5 and 9, 9 minus 5 gives 4, a positive result, so the entry scoring 9 sorts
        // ahead of the one scoring 5.
        return (int) (second.score - first.score);
    }

    /**
     * Handles a hydra control message in two steps: first its event code may forward a call-in
     * request or refresh the room, then, if the message matches as a hydra message and is in the
     * adapter, its row is updated at pos.
     */
    private void handleHydraControl(Message msg, int pos) {
        Long hydraCode = msg.getHydraCode();
        // Messages without a hydra code are ignored completely, including the row update below.
        if (hydraCode == null) {
            return;
        }

        String userId = msg.getTopic();
        // Codes other than the two handled here fall through the switch and go on to the row
        // update check.
        switch (BroadcastEventType.Companion.fromCode(hydraCode.intValue())) {
            case GUEST_REQUEST_TO_CALL_IN: {
                // A call-in request is forwarded only when it names a user in its topic and a
                // guest event sink exists.
                if (userId == null || guestEventSink == null) {
                    break;
                }
                guestEventSink.accept(new StringPair2(userId, null));
                break;
            }
            case BROADCASTER_GUEST_BROADCASTING_ENABLED:
                chatRoomEvents.onRefresh();
                break;
        }

        if (tv.periscope.android.view.HydraMessageMatcher.Companion.isHydraMessage(msg)) {
            // A position of -1 is treated as the message not being in the adapter, so there is no
            // row to update.
            if (pos == -1) {
                return;
            }
            chatRoomEvents.updateMessage(msg, pos);
        }
    }

    /**
     * Reacts to a message update for a user according to that user's current guest status;
     * statuses not listed here do nothing.
     */
    private void handleGuestState(String userId) {
        switch (guestStateManager.getStatus(userId)) {
            // Audio and video requests differ only in the flag passed to showStatus: true for
            // audio, false for video.
            case REQUESTED_AUDIO:
                guestEventListener.onUserMuted(userId);
                chatRoomEvents.showStatus(userId, true);
                break;
            case REQUESTED_VIDEO:
                guestEventListener.onUserMuted(userId);
                chatRoomEvents.showStatus(userId, false);
                break;
            case COUNTDOWN_VIDEO:
            case CONNECTING_VIDEO:
            case COUNTDOWN_AUDIO:
            case CONNECTING_AUDIO:
                guestEventListener.onGuestLeft(userId);
                // A guest still counting down or connecting is marked REMOVED, so the tracker no
                // longer holds it in a pending state.
                guestStateManager.updateStatus(userId, new GuestStatusTracker.StatusInfo(GuestStatusTracker.GuestStatus.REMOVED));
                break;
            case ADDED:
                guestEventListener.onGuestKicked(userId);
                chatRoomEvents.showError(userId);
                break;
        }
    }

    /**
     * Shows the guest panel and subscribes to guest status events; the subscription joins the
     * composite so onDestroy ends it.
     */
    private void subscribeGuestState() {
        chatRoomView.showGuestPanel();
        disposables.add(guestStateManager.observeEvents().subscribe(this::onGuestStateChanged));
    }

    /**
     * Forwards the user id with a null second value to the guest event sink; nothing happens when
     * no sink was provided.
     */
    private void onBlockRequest(String userId) {
        if (guestEventSink == null) {
            return;
        }
        guestEventSink.accept(new StringPair2(userId, null));
    }

    /**
     * Starts a new leaderboard fetch for the current broadcast id, disposing any earlier one first
     * so only one poll runs at a time.
     */
    private void pollAvatarLeaderboard(CallerSession session) {
        DisposableUtils.disposeIfNotNull(leaderboardSubscription);
        leaderboardSubscription = avatarRepository.fetchLeaderboard(session, broadcastId).subscribeWith(new ClickObserver<List<LeaderboardEntry>>() {
            @Override
            public void onNext(List<LeaderboardEntry> list) {
                // Profiles are synced before sorting, using the list in the order it arrived.
                userSyncer.syncProfiles(list);
                sortLeaderboard(list);
            }

            @Override
            public void onError(Throwable error) {
                // Errors go to the base observer and are logged; no retry is scheduled here.
                super.onError(error);
                AppLogger.logErrorWithThrowable("BroadcasterChatController", "Failed to poll avatar leaderboard. Reason: ", error);
            }
        });
    }

    /**
     * Sets the leaderboard count from the list size, then sorts the list in place and shows the
     * first score as the top score.
     */
    private void sortLeaderboard(List<LeaderboardEntry> list) {
        // The comparator is built on first use and reused for later polls.
        if (avatarComparator == null) {
            avatarComparator = (first, second) -> compareLeaderboard(first, second);
        }
        leaderboardView.setCount(list.size());
        // An empty list sets the count to zero and stops before list.get(0) would throw.
        if (list.size() <= 0) {
            return;
        }
        Collections.sort(list, avatarComparator);
        leaderboardView.setTopScore(list.get(0).score);
    }

    /**
     * Pushes the current size of the guest id set to the room view.
     */
    private void updateGuestCount() {
        chatRoomView.setGuestCount(guestIds.size());
    }

    @Override
    public long getParticipantCount() {
        return participantCount;
    }

    @Override
    public void onFilteredOccupants(List<Occupant> occupants) {
    }

    @Override
    public void removeContributor(String userId, String name) {
        // Removing a contributor goes through removeFriend and ends in onBlockRequest, which
        // forwards the user id to the guest event sink.
        removeFriend(userId, name);
    }

    /**
     * Adds a heart in the color derived from the message offset with the given visibility, then
     * updates that sender's visibility in the participant list.
     */
    @Override
    public void updateMessageVisibility(Message message, boolean visible) {
        String sessionId = message.getSessionId();
        long offset = message.getOffset();
        int color = ColorHelper.toColorIndex(resources, offset);
        chatRoomView.addHeart(color, visible, sessionId);
        participantController.updateVisibility(sessionId);
    }

    @Override
    public void onMessageTapped(Message message) {
        // A tap only resets the message view; the tapped message itself is not used.
        chatMessageController.reset();
    }

    /**
     * Null ids are ignored so the guest count never includes them.
     */
    public void addGuest(String userId) {
        if (userId != null) {
            this.guestIds.add(userId);
            this.updateGuestCount();
        }
    }

    ChatMessageSource getChatDelegate() {
        return this.chatDelegate;
    }

    /**
     * Registers the message's reporter under the sender name; a blank name or missing reporter
     * registers nothing.
     */
    @Override
    public void onMessageLongPressed(Message message) {
        String name = message.getSenderName();
        Reporter owner = message.getReporter();
        if (StringUtils2.isBlank(name) || owner == null) {
            return;
        }
        reportController.addReporter(name, owner);
    }

    /**
     * When reporting is enabled, a dismissed message is passed to the hydra message processor.
     */
    @Override
    public void onMessageDismissed(Message message) {
        if (reportingEnabled) {
            hydraMessageProcessor.sendMessage(message);
        }
    }

    public io.reactivex.Observable<Boolean> observeVisibility() {
        return chatMessageController.observeVisibility();
    }

    ChatStats getChatStats() {
        return chatManager.getChatStats();
    }

    public io.reactivex.Observable<ChatEventData> getMessageStream() {
        return hydraMessageProcessor.getEvents();
    }

    /**
     * Sends a blocked-viewer notice for the given user, quoting the original text or an empty body
     * when there is none, and echoes the notice locally. When binding has happened and the
     * original has a language, that language is allowed in the access filter and the original is
     * added back to the message view.
     */
    void sendLocalMessage(String userId, String displayName, Message original) {
        // Nothing is sent or shown while the chat manager reports it is not ready.
        if (!chatManager.isChatReady()) {
            return;
        }

        String body = original != null && original.getText() != null ? original.getText() : "";
        Message blocked = Message.broadcasterBlockedViewer(Clock.now(),
                                                           Clock.now(),
                                                           this.getSenderId(),
                                                           body,
                                                           userId,
                                                           displayName);
        chatManager.sendMessage(blocked);
        // The same message object is shown locally so the sender sees it without waiting for the
        // server.
        this.onMessageCopied(blocked);

        if (chatSession == null || original == null) {
            return;
        }

        if (original.getLanguage() != null) {
            chatSession.allow(original.getLanguage());
            chatMessageController.addMessage(original);
        }
    }

    /**
     * Stops the super-heart controller if one was created, unbinds the message view, releases the
     * chat manager and disposes every subscription held here.
     */
    public void onDestroy() {
        if (superHeartController != null) {
            superHeartController.stop();
        }
        chatMessageController.unbind();
        chatManager.release();
        DisposableUtils.disposeIfNotNull(leaderboardSubscription);
        disposables.clear();
        guestStatusViewModel.dispose();
    }

    @Override
    public void onTextSubmitted(String userId) {
        if (chatPresenter == null) {
            return;
        }
        chatPresenter.hideUser(userId);
    }

    @Override
    public long getStartTime() {
        // Start and end times both report the current clock, so each call returns a fresh value
        // and the two can differ.
        return Clock.now();
    }

    @Override
    public void onMessageCopied(Message message) {
        chatMessageController.sendMessage(message);
    }

    @Override
    public long getEndTime() {
        return Clock.now();
    }

    @Override
    public String getId() {
        return null;
    }

    /**
     * Passes null to the guest event target and resets the leaderboard; the user id and name are
     * not used.
     */
    @Override
    public void addContributor(String userId, String name) {
        guestEventTarget.accept(null);
        leaderboardView.reset();
    }

    /**
     * Removing an id that is not in the set still refreshes the count.
     */
    public void removeGuest(String userId) {
        this.guestIds.remove(userId);
        this.updateGuestCount();
    }

    @Override
    public void onMessageReceived(Message message) {
    }

    /**
     * Sends a message built by Message.broadcastEnded, stamped with the current time for both time
     * arguments.
     */
    void sendJoinMessage() {
        Message noticeType = Message.broadcastEnded(Clock.now(),
                                                    Clock.now(),
                                                    this.getSenderId());
        chatManager.sendMessage(noticeType);
    }

    @Override
    public long getDuration() {
        return 0L;
    }

    /**
     * Sends a follow prompt naming the current user to the room, then shows a local generic prompt
     * with the welcome text.
     */
    void sendWelcomePrompt() {
        // The display name is wrapped in asterisks before it is placed in the formatted string.
        String name = "*" + userSession.getSelf().displayName + "*";
        String text = resources.getString(GuestStatusStrings.joinedNameFormat, name);
        Message prompt = Message.showFollowCta(userSession.getRoomId(), text, Clock.now(), Clock.now(), this.getSenderId());
        chatManager.sendMessage(prompt);
        // The local message carries only a type and body, and goes to the message view instead of
        // the chat manager.
        Message followMessage = Message.builder()
                                       .setType(MessageType.LocalPromptGenericMessage)
                                       .setBody(resources.getString(IntersectionsStrings.welcomeMessage)).build();
        onMessageCopied(followMessage);
    }

    @Override
    public void onMessageForwarded(Message message) {
    }

    /**
     * Sends the latitude and longitude of the given location as a location message.
     */
    void sendLocationMessage(Location location) {
        Message locMsg = Message.location(Clock.now(), Clock.now(), this.getSenderId(), location.getLatitude(), location.getLongitude());
        chatManager.sendMessage(locMsg);
    }

    /**
     * Passes the roster to the user session together with the room and broadcast ids.
     */
    @Override
    public void onRoster(List<Occupant> occupants) {
        userSession.notifyOccupants(userSession.getRoomId(), broadcastId, occupants);
    }

    /**
     * Shows a guest report message locally only; nothing is sent through the chat manager.
     */
    void sendSystemMessage(String id, String title) {
        onMessageCopied(Message.shouldReportGuestUser(id, title));
    }

    /**
     * The new count is passed to removeMessage on the chat room events.
     */
    @Override
    public void onParticipantCountChanged(long count) {
        chatRoomEvents.removeMessage(count);
    }

    /**
     * Sends a message carrying the current user's name and id and the broadcast time, and
     * highlights the row whose color index comes from that broadcast time.
     */
    void sendUserJoined() {
        PsUser selfUser = userSession.getSelf();
        Message self = Message.screenshot(selfUser.username(), selfUser.displayName, selfUser.id, broadcastTime, Clock.now(), Clock.now(), this.getSenderId(), null);
        chatRoomView.setRowHighlight(ColorHelper.toColorIndex(resources, broadcastTime), true);
        chatManager.sendMessage(self);
    }

    @Override
    public void removeFriend(String userId, String name) {
        onBlockRequest(userId);
    }

    /**
     * Sends the share prompt to the room, then shows the leave text as a local generic prompt, the
     * same pattern as sendWelcomePrompt.
     */
    void sendLeavePrompt() {
        Message leavePrompt = Message.showShareCta(Clock.now(), Clock.now(), this.getSenderId());
        chatManager.sendMessage(leavePrompt);
        Message leaveMessage = Message.builder()
                                      .setType(MessageType.LocalPromptGenericMessage)
                                      .setBody(resources.getString(IntersectionsStrings.leaveMessage)).build();
        onMessageCopied(leaveMessage);
    }

    @Override
    public void onBroadcastEnded() {
    }

    /**
     * Binds this controller to one broadcast and must run before messages, leaderboard polling or
     * moderation work. Guests either get the panel and a status subscription or have the panel
     * hidden. The access filter is created before the chat manager's message set and the binder,
     * since all of them share it, and the adapter is created before the fetcher, moderation
     * handler and super-heart controller that depend on it.
     */
    void bindBroadcast(CallerSession session, Broadcast broadcast, boolean guestsEnabled) {
        if (guestsEnabled) {
            subscribeGuestState();
        } else {
            chatRoomView.hideGuestPanel();
        }
        this.broadcast = session;
        // The broadcast id comes from the video URL, and every later use of broadcastId depends on
        // this value.
        broadcastId = broadcast.getVideoUrl();

        chatSession = new AccessFilter(userSession, broadcastId);

        // The token is set before the message set and chat are started, so they use this session.
        chatManager.setAccessToken(SpaceJoinBlockReason.LowLatency, session);
        chatManager.startMessageSet(userSession,
                                    sessionProvider,
                                    false,
                                    this,
                                    this,
                                    this,
                                    chatSession,
                                    broadcastId);
        chatManager.startChat(SpaceJoinBlockReason.LowLatency,
                                           1,
                                           StreamType.Live,
                                           logLevel,
                                           broadcast);

        // Stored here and used later by sendUserJoined.
        this.broadcastTime = session.getBroadcastTime();

        // Shows the current user and session, uses the shared access filter, blocked users and
        // reporters, and keeps only messages that pass shouldShowMessage.
        ChatMessageBinder binder = new ChatMessageBinder(resources,
                                                         userSession.getCurrentUserId(),
                                                         userSession.getUserSessionId(),
                                                         true,
                                                         false,
                                                         chatSession,
                                                         eventTracker,
                                                         userSession,
                                                         blockedUsers,
                                                         broadcast.getReplayUrl(),
                                                         reportController,
                                                         new ChatMessageMuteListener(chatRoomEvents, chatMessageController),
                                                         message -> shouldShowMessage(message));

        // The item factory receives this controller before the adapter is built with it.
        itemFactory.register(this);
        chatPresenter = new ChatAdapter(activity,
                                        this,
                                        binder,
                                        new CommentViewFactory(),
                                        itemFactory,
                                        new AvatarBinder(eventLogger),
                                        new ControlBinder(activity, userSession),
                                        new GuestRequestBinder(eventLogger),
                                        reportController,
                                        guestStatusViewModel.observeEnoughGuests(),
                                        broadcast.getHlsUrl(),
                                        GuestStatusStrings.guestStringRes,
                                        new GuestRequestMessageFilter(guestStateManager),
                                        true,
                                        chatSession,
                                        ChatMessageDelegate.DEFAULT);
        // Filtering is turned on before the adapter is bound to the message view, so the view
        // never gets unfiltered items from it.
        chatPresenter.setFilterEnabled(true);
        chatMessageController.bindListener(chatPresenter);
        chatDelegate = new ChatMessageFetcher(chatPresenter,
                                              chatSession,
                                              userSession,
                                              reportController);
        // Leaderboard polling begins here; setPolling can later stop or restart it.
        pollAvatarLeaderboard(session);
        // The moderation handler exists only with reporting enabled, so without it guest status
        // events do nothing.
        if (reportingEnabled) {
            moderationController = new BroadcasterChatStatusHandler(this, chatPresenter);
        }
        // Built last because it needs the adapter and the message view's event stream; onDestroy
        // stops it.
        superHeartController = new SuperHeartController(handler,
                                                        new ChatPromptPresenter(chatRoomView.getChatMessageContainerView().getScrollableChatPrompt()),
                                                        chatMessageController.observeEvents());
        superHeartController.setAdapter(chatPresenter);
    }

    @Override
    public void onMessageUpdated(Message message) {
        // The session id is used as the user id for the guest status lookup; messages without one
        // are skipped.
        String userId = message.getSessionId();
        if (userId == null) {
            return;
        }
        handleGuestState(userId);
    }

    /**
     * Passes the flag to the repository, then starts a fresh poll with the session stored by
     * bindBroadcast or disposes the current poll.
     */
    void setPolling(boolean state) {
        avatarRepository.setPolling(state);
        if (state) {
            this.pollAvatarLeaderboard(broadcast);
        } else {
            DisposableUtils.disposeIfNotNull(leaderboardSubscription);
        }
    }

    /**
     * Highlights the sender on the leaderboard, loads the drawables for the request id and the
     * sender's avatar, and draws a super heart on the main thread once all have loaded. The avatar
     * comes from the bitmap cache when the source id is already there, otherwise from the image
     * loader.
     */
    @Override
    public void setMessageSelected(Message message, boolean sent) {
        io.reactivex.Observable avatar;
        String name = message.getDisplayName();
        String title = message.getRequestId();
        String sessionId = message.getSource();
        leaderboardView.highlight(name);

        // Reuse a cached avatar bitmap when one is available.
        if (avatarBitmaps.containsKey(sessionId)) {
            avatar = io.reactivex.Observable.just(avatarBitmaps.get(sessionId));
        } else {
            avatar = imageLoader.getBitmap(sessionId);
        }

        // A fresh drawables holder is filled by the loads below and read by showSuperHeart, so
        // each selection uses its own holder.
        SuperHeartDrawables drawables = new SuperHeartDrawables();
        io.reactivex.Observable<Bitmap> drawableLoads = AvatarLoader.loadAvatars(drawables, imageLoader, title);
        // Each toList waits for the previous stream to finish, which sets the order: drawable
        // loads, then the avatar load by title, then the sender avatar; only the last bitmap
        // reaches showSuperHeart. The subscription is kept in the composite so onDestroy ends it.
        disposables.add(drawableLoads
                                .toList()
                                .n0()
                                .flatMap((List images) -> loadAvatarImages(drawables, title, images))
                                .toList()
                                .n0()
                                .flatMap((List images) -> chainAvatarLoad(avatar, images))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(bitmap -> showSuperHeart(sessionId, drawables, message, sent, bitmap))
                                .subscribeWith(new ClickObserver<Bitmap>()));
    }

    @Override
    public void onCancel() {
    }

    /**
     * Block and unblock events refresh the followers list; every other cache event is ignored.
     */
    public void onEventMainThread(CacheEvent action) {
        switch (action) {
            case Block:
            case Unblock: {
                userSyncer.syncFollowers();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean matches(ChannelInfo info) {
        // Every channel matches.
        return true;
    }

    /**
     * Shows the share-broadcast prompt locally only.
     */
    void sendBroadcastEnded() {
        Message broadcastSharePrompt = Message.localPromptToShareBroadcast();
        onMessageCopied(broadcastSharePrompt);
    }

    /**
     * Same effect as addContributor: null goes to the guest event target and the leaderboard is
     * reset.
     */
    @Override
    public void showLeaderboard() {
        guestEventTarget.accept(null);
        leaderboardView.reset();
    }

    /**
     * Shows a local notice built from the room id; nothing is sent to the chat.
     */
    void sendGuestLeft() {
        Message guestLeftPrompt = Message.broadcasterGuestBroadcastingEnabled(userSession.getRoomId());
        onMessageCopied(guestLeftPrompt);
    }

    /**
     * Records the heart event for the current broadcast; the flag argument is not passed on and
     * false is always used.
     */
    @Override
    public void onHeartReceived(String userId, long count, boolean flag) {
        userSession.addEvent(broadcastId, userId, count, false);
    }

    /**
     * Builds a notice from the cached profile of the guest and shows it locally; guests missing
     * from the cache produce no message.
     */
    void sendGuestJoined(String guestId) {
        UserInfoCache.HydraUserInfo user = userInfoCache.getUser(guestId);
        if (user == null) {
            return;
        }
        long now = Clock.now();
        onMessageCopied(Message.guestHangup(user.getUserId(),
                                            user.getUsername(),
                                            user.getProfileImageUrl(),
                                            user.getParticipantIndex(),
                                            now,
                                            now,
                                            this.getSenderId()));
    }

    /**
     * Highlights or unhighlights the row whose color index comes from the message offset.
     */
    @Override
    public void setMessageHighlighted(Message message, boolean highlighted) {
        long offset = message.getOffset();
        int row = ColorHelper.toColorIndex(resources, offset);
        chatRoomView.setRowHighlight(row, highlighted);
    }

    /**
     * Like sendGuestJoined but builds a hang-up notice and stamps it with getId instead of
     * getSenderId.
     */
    void sendGuestLeftNotice(String guestId) {
        UserInfoCache.HydraUserInfo user = userInfoCache.getUser(guestId);
        if (user == null) {
            return;
        }
        long now = Clock.now();
        Message hangupNotice = Message.broadcasterHangUpOnGuest(user.getUserId(),
                                                                user.getUsername(),
                                                                user.getProfileImageUrl(),
                                                                user.getParticipantIndex(),
                                                                now,
                                                                now,
                                                                this.getId());
        onMessageCopied(hangupNotice);
    }

    /**
     * Routes a typed message by event type: join, chat and first-gift messages notify the prompt
     * tracker and update their row when present, hydra control messages go to handleHydraControl,
     * report messages are added as new rows, and other types are ignored.
     */
    @Override
    public void onTypedMessage(Message message) {
        int pos;
        switch (message.getEventType()) {
            case Join:
            case Chat:
            case FirstGiftSent: {
                promptTracker.onCreate();
                // The adapter is used without a null check, so these message types are handled
                // only after bindBroadcast.
                pos = chatPresenter.indexOf(message);
                if (pos == -1) {
                    break;
                }
                chatRoomEvents.updateMessage(message, pos);
                break;
            }
            case HydraControlMessage:
                // The position is looked up before the call, and handleHydraControl may skip the
                // row update when it is -1.
                handleHydraControl(message, chatPresenter.indexOf(message));
                break;
            case ShouldReportGuestUser: {
                chatRoomEvents.addMessage(message);
                break;
            }
        }
    }

    @Override
    public long getLastUpdate() {
        return 0L;
    }

    /**
     * Adds a participant only on a real join for an id not yet tracked; a second join for the same
     * id changes nothing.
     */
    @Override
    public void onParticipantJoined(Sender sender, boolean joined) {
        String userId = sender.userId;
        if (joined && !participantIds.contains(userId)) {
            participantController.addParticipant(userId, sender.profileImageUrl, sender.participantIndex, sender.username);
            participantIds.add(userId);
        }
    }

    @Override
    public void showMessages(List<? extends NumericValue> values) {
    }

    @Override
    public void onParticipantLeft(Sender sender, boolean left) {
        String userId = sender.userId;
        // The remove result doubles as the membership test, so leaves for untracked users never
        // reach the participant controller.
        if (participantIds.remove(userId)) {
            participantController.removeParticipant(userId);
        }
    }

    void resetChat() {
        // Delegates to the chat manager to load a page of history.
        chatManager.loadHistoryPage();
    }

    @Override
    public void addFriend(String userId, String name) {
        onBlockRequest(userId);
    }

    /**
     * Stores the count, shows it formatted on the room view and forwards it as the unread count.
     */
    @Override
    public void onViewerCountChanged(long count) {
        participantCount = count;
        chatRoomView.setParticipantCount(CountFormatter.format(resources, count, true));
        chatRoomEvents.setUnreadCount(count);
    }
}
