/*
 * Drives the chat room of a broadcast. The constructor wires the chat adapter, prompt controller,
 * event reporter and click listeners, and subscribes to repository events. onSessionAttached and
 * onSessionDetached bind and unbind everything tied to one playback surface session. The current
 * session, timer and access listener are kept in fields so that detach can release what attach
 * created, which means attach must come before detach. onMessageAction routes chat messages by
 * event type and republishes unhandled ones through getMessageStream. handleBackPress asks an
 * ordered chain of overlays to close, and the first one that is open handles the press.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.twitter.media.av.broadcast.BroadcastControllerManager;
import com.twitter.media.av.broadcast.util.PlayModeUtil;
import com.twitter.media.av.broadcast.view.fullscreen.FullscreenChromeListener;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.subjects.PublishSubject;
import java.lang.ref.WeakReference;

import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.view.PsTextView;
import tv.periscope.android.view.RootDragLayout;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Connects the chat room view of a broadcast with its chat messages, playback state and
 * back press handling.
 */
public class BroadcastChatController implements ChatView, ChatItemListener, View.OnClickListener {

    private final Context context;
    private final BackNavigationHandler viewRegistry;
    private final ResultSink dismissHandler;
    private final UserIdentifier userId;
    private final AutoPlayMediaItem broadcastProvider;
    private final ConnectivityChecker connectivityChecker;
    private final com.twitter.media.av.broadcast.BroadcastControllerManager avBroadcastController;
    private final ChatFilter chatFilter;
    private final ParticipantTracker participantTracker;
    private final ScreenController replayState;
    private final RootDragLayout dragLayout;
    private final BroadcastControls broadcastControls;
    private final OverlayPanel playbackState;
    private final PlaybackView visibilityController;
    private final FullscreenController fullscreenController;
    private final ChatRoomView chatRoomView;
    private final ChatRoomPresenter chatMessageBinder;
    private final ChatView2 chatListPresenter;
    private final BroadcastEventReporter eventReporter;
    private final ViewTracker viewTracker;
    private final RootDragController promptController;
    private final ChatAdapter chatAdapter;
    private final FullscreenChromeListener fullscreenOverlay;
    private final ChromeController chromeController;
    private final LockNotifier<Boolean> lockNotifier;
    private final ActionListener backPressDispatcher;
    private final ShortcutHandler shortcutHandler;
    private final ShortcutFeature shortcutFeature;
    private final SessionTimerFactory sessionTimerFactory;
    private final ScreenLifecycleListener chatMetrics;
    private final BroadcastRepository broadcastRepository;
    private final PlayerController playerController;
    private final HydraChatController hydraHandler;
    private final TheatreModeController orientationController;
    private final EventSource<Configuration> configurationStream;
    /**
     * Held weakly and checked for null before use, so the accessibility back action does not keep
     * the activity alive.
     */
    private final WeakReference<Activity> activityRef;
    private final io.reactivex.Observable<MotionEvent> touchEvents;
    private final BroadcastSummary chatInputController;
    private final ConstraintLayout layout;
    private final PsTextView textView;
    private final OverlayPanel hideCallback;

    /**
     * One-shot flags for the generic prompt and the replay scrubbing prompt; nothing shown here
     * resets them, so each prompt is added at most once per controller, even across several
     * sessions.
     */
    private boolean promptShown, replayPromptShown;
    /**
     * Holds the playback, touch and click subscriptions made in onSessionAttached;
     * onSessionDetached clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the repository event subscription made in the constructor; it is kept apart from
     * disposables so that detaching a session does not drop it.
     */
    private final CompositeDisposable repositoryDisposables = new CompositeDisposable();
    /**
     * Carries the messages that onMessageAction does not handle itself.
     */
    private final PublishSubject<Message> messageSubject = PublishSubject.create();
    /**
     * Holds only the configuration change subscription from bindOrientation; clearSubscriptions
     * empties it on detach.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Set in onSessionAttached and nulled in onSessionDetached; several methods return early while
     * it is null.
     */
    private SurfaceController currentSession;
    /**
     * Created lazily on the first attach and reused for every later session, so it keeps the
     * broadcast and room check captured at that first attach.
     */
    private ActionEventBinder sessionListener;
    /**
     * Created on each attach and released and nulled on detach, so scrollToLatest resets it only
     * while a session is attached.
     */
    private SessionTimer activeTimer;


    /**
     * Stores its collaborators, builds the chat adapter and hands it to the listener, presenter
     * and prompt fetcher. It then shows the hidden or default state, subscribes to repository
     * events and installs the accessibility back actions. No session is attached at this point.
     */
    public BroadcastChatController(
            Context context,
            EventSource<Configuration> configurationStream,
            BackNavigationHandler viewRegistry,
            ResultSink dismissHandler,
            UserIdentifier userId,
            AutoPlayMediaItem broadcastProvider,
            ConnectivityChecker connectivityChecker,
            BroadcastControllerManager avBroadcastController,
            ChatFilter chatFilter,
            ParticipantTracker participantTracker,
            ScreenController replayState,
            RootDragLayout dragLayout,
            BroadcastControls broadcastControls,
            OverlayPanel playbackState,
            PlaybackView visibilityController,
            FullscreenController fullscreenController,
            ChatRoomView chatRoomView,
            ChatRoomPresenter chatMessageBinder,
            ChatView2 chatListPresenter,
            BroadcastEventReporter eventReporter,
            ViewTracker viewTracker,
            RootDragController promptController,
            ChatMessageBinder messageBinder,
            JoinBinder joinBinder,
            EventRegistry eventRegistry,
            DuplicateChecker duplicateChecker,
            GiftBinder giftBinder,
            GuestRequestBinder guestRequestBinder,
            BlockedIdProvider blockedIdProvider,
            ChatMessageFactory messageFactory,
            BroadcastEventSource eventSource,
            FullscreenChromeListener fullscreenOverlay,
            ChromeController chromeController,
            LockNotifier<Boolean> lockNotifier,
            ActionListener backPressDispatcher,
            ShortcutHandler shortcutHandler,
            ShortcutFeature shortcutFeature,
            SessionTimerFactory sessionTimerFactory,
            io.reactivex.Observable<MotionEvent> touchEvents,
            ScreenLifecycleListener chatMetrics,
            ReporterRegistry reporterRegistry,
            ProductFeatureAvailability featureAvailability,
            BroadcastRepository broadcastRepository,
            PlayerController playerController,
            HydraChatController hydraHandler,
            ChatAdapterListener chatAdapterListener,
            TheatreModeController orientationController,
            Activity activity,
            BroadcastSummary chatInputController,
            ConstraintLayout layout,
            PsTextView textView,
            OverlayPanel hideCallback,
            ChatMessageDelegate chatMessageDelegate) {
        this.context = context;
        this.viewRegistry = viewRegistry;
        this.dismissHandler = dismissHandler;
        this.userId = userId;
        this.broadcastProvider = broadcastProvider;
        this.connectivityChecker = connectivityChecker;
        this.avBroadcastController = avBroadcastController;
        this.chatFilter = chatFilter;
        this.participantTracker = participantTracker;
        this.replayState = replayState;
        this.dragLayout = dragLayout;
        this.broadcastControls = broadcastControls;
        this.playbackState = playbackState;
        this.visibilityController = visibilityController;
        this.fullscreenController = fullscreenController;
        this.chatRoomView = chatRoomView;
        this.chatMessageBinder = chatMessageBinder;
        this.chatListPresenter = chatListPresenter;
        this.eventReporter = eventReporter;
        this.viewTracker = viewTracker;
        this.promptController = promptController;
        this.fullscreenOverlay = fullscreenOverlay;
        this.chromeController = chromeController;
        this.lockNotifier = lockNotifier;
        this.backPressDispatcher = backPressDispatcher;
        this.shortcutHandler = shortcutHandler;
        this.shortcutFeature = shortcutFeature;
        this.sessionTimerFactory = sessionTimerFactory;
        this.chatMetrics = chatMetrics;
        this.broadcastRepository = broadcastRepository;
        this.playerController = playerController;
        this.hydraHandler = hydraHandler;
        this.orientationController = orientationController;
        this.configurationStream = configurationStream;
        this.activityRef = new WeakReference<>(activity);
        this.touchEvents = touchEvents;
        this.chatInputController = chatInputController;
        this.layout = layout;
        this.textView = textView;
        this.hideCallback = hideCallback;

        // Taps on the preview come back through onClick, which toggles playback.
        final View preview = broadcastControls.getPreview();
        preview.setHapticFeedbackEnabled(true);
        preview.setOnClickListener(this);

        eventRegistry.register(this);

        // The chat source comes from the broadcast content, so broadcastProvider must already have
        // content when the controller is constructed.
        chatAdapter = messageFactory.create(
                context,
                this,
                messageBinder,
                joinBinder,
                eventRegistry,
                duplicateChecker,
                giftBinder,
                guestRequestBinder,
                false,
                reporterRegistry,
                featureAvailability,
                broadcastProvider.getContent().getChatSource(),
                GuestStatusStrings.DEFAULT_STATUS,
                blockedIdProvider,
                chatMessageDelegate
        );

        // The same adapter instance is shared by the adapter listener, the list presenter, the
        // message fetcher and, later, the session timer.
        chatAdapterListener.setAdapter(chatAdapter);
        chatListPresenter.bindListener(chatAdapter);
        promptController.setMessageFetcher(
                new ChatMessageFetcher(
                        chatAdapter,
                        blockedIdProvider,
                        chatFilter,
                        reporterRegistry
                )
        );

        eventReporter.setEventSource(eventSource);
        chatRoomView.setParticipantClickListener(this::onParticipantClicked);
        eventReporter.setParticipantsAction(chromeController::showParticipants);

        // The hidden and default states are chosen once here; later changes to the broadcast are
        // not reflected by this call.
        final Broadcast broadcast = AutoPlayMediaItem.resolveTweet(broadcastProvider);
        if (broadcast.isHidden()) {
            chatRoomView.showHiddenState();
        } else {
            chatRoomView.showDefaultState();
        }

        chatRoomView.setIsOverflowEnabled(true);
        // Counts audio-only broadcasts once per constructed controller.
        if (broadcast.isAudioOnly()) {
            Metrics.getInstance().increment(IntersectionsStrings.AUDIO_ONLY, 1);
        }

        subscribeToEvents();
        participantTracker.setUser(userId);
        registerBackPressHandler(context);
    }

    /**
     * Denies access by flushing the dismiss handler only when the room is the viewer's own. For
     * example, isOwnRoom true with a denied level flushes, while isOwnRoom false with the same
     * denied level still goes to applyAccess.
     */
    private void applyRequest(AccessLevel accessLevel, Broadcast broadcast, boolean isOwnRoom) {
        if (isOwnRoom && accessLevel.isDenied()) {
            dismissHandler.flush();
        } else {
            broadcastRepository.applyAccess(accessLevel, broadcast.getVideoUrl(), isOwnRoom);
        }
    }
    /**
     * Depends on the replay model, not on currentSession, so it can be true while no surface
     * session is attached.
     */
    private boolean hasSession() {
        return replayState.getModel() != null;
    }

    private boolean isScreenLocked() {
        return fullscreenController.isLocked();
    }

    /**
     * SKIP_TO_LIVE posts to the session event bus only while a session is attached; enum values
     * not listed here are ignored.
     */
    private void onClickEvent(TextFlowEvent event) {
        switch (event) {
            case SKIP_TO_LIVE:
                if (currentSession != null) {
                    SurfaceEventBus eventBus = currentSession.getEventBus();
                    eventBus.post(new EmptyListener());
                }
                break;
            case SHARE_SHORTCUT:
                shortcutFeature.showShareSheet();
                break;
            case OVERFLOW:
                chromeController.showOverflowMenu();
                break;
        }
    }

    /**
     * Playing notifies the input controller and calls chatMetrics.onStop; paused calls
     * chatMetrics.onInit.
     */
    private void onPlaybackStateChanged(Boolean isPlaying) throws Exception {
        if (isPlaying) {
            chatInputController.onPlaybackStarted();
            chatMetrics.onStop();
        } else {
            chatMetrics.onInit();
        }
    }

    /**
     * Applies only while touch exploration is active. It dismisses any existing dispatcher state,
     * then maps the four accessibility actions to toggling the chrome, a back press, stopping the
     * broadcast and a chrome touch.
     */
    private void registerBackPressHandler(final Context context) {
        if (AccessibilityUtils.isTouchExplorationActive(context)) {
            backPressDispatcher.dismiss();
            backPressDispatcher.onEvent(new OverlayViewHolder.ActionListener() {
                @Override
                public void onPrimaryAction() {
                    chromeController.toggleChrome();
                }

                @Override
                public void onSecondaryAction() {
                    final Activity activity = activityRef.get();
                    if (activity != null) {
                        // The activity may already be collected by the time this action runs, so
                        // the back press is skipped when the reference is empty.
                        activity.onBackPressed();
                    }
                }

                @Override
                public void onTertiaryAction() {
                    tryStopBroadcast();
                }

                @Override
                public void onQuaternaryAction() {
                    fullscreenOverlay.onChromeTouch(null);
                }
            });
        }
    }

    /**
     * Repository events flush the dismiss handler through onSessionEvent; the reporter also gets
     * the repository for its own events.
     */
    private void subscribeToEvents() {
        repositoryDisposables.add(broadcastRepository.events().subscribe(this::onSessionEvent));
        eventReporter.bindRepository(broadcastRepository);
    }

    @Override
    public void hideKeyboard() {
        dragLayout.hideKeyboard();
    }

    private void onParticipantClicked(View view) {
        chromeController.showParticipants();
    }

    /**
     * Clears the list presenter, hides the chrome and restarts the session timer if one exists.
     */
    @Override
    public void scrollToLatest() {
        chatListPresenter.clearMessages();
        fullscreenOverlay.hideChrome();
        chromeController.onScrollToLatest();

        if (activeTimer != null) {
            activeTimer.reset();
        }
    }

    @Override
    public void setTitle(final String name) {
        broadcastControls.setTitle(name);
        chatInputController.onTitleSet();
    }

    @Override
    public void clearMessages() {
        broadcastControls.clearTitle();
        chatInputController.onTitleCleared();
    }

    /**
     * Does nothing without a session. The generic prompt needs a non-empty surface session, a
     * connection and no earlier prompt. The scrubbing prompt needs input disabled and no earlier
     * scrubbing prompt. For example, a first call with false while connected adds both prompts; a
     * second call with false adds none but still calls onScrubbingEnabled.
     */
    @Override
    public void setInputEnabled(boolean isInputEnabled) {
        if (currentSession == null) {
            return;
        }

        fullscreenOverlay.hideChrome();
        chromeController.onInputStateChanged();

        if (!SessionUtils.isEmpty(currentSession.getSurfaceSession())
                && connectivityChecker.isConnected() && !promptShown) {
            chatMessageBinder.addMessage(Message.builder()
                    .type(MessageType.LocalPromptGenericMessage)
                    .body(context.getString(PromptStrings.GENERIC_PROMPT))
                    .build()
            );

            promptShown = true;
        }

        if (!isInputEnabled && !replayPromptShown) {
            chatMessageBinder.addMessage(Message.builder()
                    .type(MessageType.LocalPromptReplayScrubbing)
                    .build()
            );

            replayPromptShown = true;
        }

        if (!isInputEnabled) {
            chatInputController.onScrubbingEnabled();
        }
    }

    /**
     * True hides the chat container, the layout and the optional text view and runs the optional
     * hide callback; false shows them again but leaves the hide callback alone. textView and
     * hideCallback are null-checked, while layout is not.
     */
    @Override
    public void setSendEnabled(boolean canSend) {
        if (canSend) {
            broadcastControls.setChatRoomContainerHidden(true);
            layout.setVisibility(View.GONE);

            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

            if (hideCallback != null) {
                hideCallback.hide();
            }
        } else {
            broadcastControls.setChatRoomContainerHidden(false);
            layout.setVisibility(View.VISIBLE);

            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dismiss() {
        dragLayout.setVisibility(View.GONE);
    }

    private void clearSubscriptions() {
        subscriptions.clear();
    }

    /**
     * Only ORIENTATION_LANDSCAPE enters theatre mode; portrait or undefined values cancel any
     * pending entry.
     */
    private void applyOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationController.enterByRotation();
        } else {
            orientationController.cancelPendingEntry();
        }
    }

    /**
     * Applies the current orientation at once and then follows configuration changes; the
     * subscription lives in subscriptions, so detach ends it.
     */
    private void bindOrientation() {
        applyOrientation(context.getResources().getConfiguration().orientation);
        subscriptions.add(configurationStream.observe().subscribe(this::onConfigurationChanged));
    }

    private void onConfigurationChanged(Configuration config) throws Exception {
        applyOrientation(config.orientation);
    }

    /**
     * Registered by showPendingState only when the play mode allows play and pause.
     */
    private void onPlayPauseClicked(View view) {
        if (currentSession != null) {
            currentSession.release();
        }
    }

    /**
     * Looks up the presenter by the session's player on every call, so attach and detach reach the
     * same controller only if the manager returns it for the same player.
     */
    private SessionPresenter createSessionPresenter(SurfaceController session) {
        return avBroadcastController.getController(session.getPlayer());
    }

    /**
     * Filters touches to ACTION_UP so that one tap toggles playback once and the down and move
     * events of the same gesture do not.
     */
    private static boolean isActionUp(MotionEvent event) throws Exception {
        return event.getAction() == MotionEvent.ACTION_UP;
    }

    private void handleTouchEvent(MotionEvent ev) throws Exception {
        togglePlayback();
    }

    /**
     * Stores the session first because showPendingState, called further down, returns early
     * without it. It then binds the views, starts tracking, creates a fresh timer, follows
     * orientation and subscribes to playback, touch and click events. Finally it adds the access
     * listener to the session's event bus.
     */
    @Override
    public void onSessionAttached(SurfaceController session) {
        currentSession = session;
        createSessionPresenter(session).attach(session);

        viewRegistry.register(this);

        chatMessageBinder.bind(chatRoomView);
        chatListPresenter.setContainer(chatRoomView.getChatMessageContainerView());

        viewTracker.start();

        showPendingState();

        activeTimer = sessionTimerFactory.create();
        activeTimer.attach(chatAdapter);

        bindOrientation();

        disposables.addAll(
                chatListPresenter.playbackChanges().subscribe(this::onPlaybackStateChanged),
                touchEvents.filter(BroadcastChatController::isActionUp)
                        .subscribe(this::handleTouchEvent),
                chatRoomView.getClickEventObservable().subscribe(this::onClickEvent));

        if (sessionListener == null) {
            final Broadcast broadcast = AutoPlayMediaItem.resolveTweet(broadcastProvider);
            // The room counts as the viewer's own when the broadcast replay URL equals the chat
            // filter's room id.
            final boolean isOwnRoom = broadcast.getReplayUrl().equals(chatFilter.getRoomId());
            sessionListener = new ActionEventBinder(new ActionEventBinder.Callback2() {
                @Override
                public void onEnter(AccessLevel accessLevel) {
                    // Entering always applies the access level, even a denied one; only exit goes
                    // through applyRequest and may flush instead.
                    broadcastRepository.applyAccess(
                            accessLevel,
                            broadcast.getVideoUrl(),
                            isOwnRoom);
                }

                @Override
                public void onExit(AccessLevel accessLevel) {
                    applyRequest(accessLevel, broadcast, isOwnRoom);
                }
            });
        }
        currentSession.getEventBus().addListener(sessionListener);
    }

    /**
     * Any repository event flushes the dismiss handler; the event itself is not read.
     */
    private void onSessionEvent(ConstantFunction event) throws Exception {
        dismissHandler.flush();
    }

    @Override
    public void onMessageReceived(Message message) {

    }

    /**
     * Nulls currentSession first, so setInputEnabled and showPendingState return early from then
     * on. The listener is removed from the bus of the detached session passed in, because
     * currentSession is already null. sessionListener itself is kept for the next attach.
     */
    @Override
    public void onSessionDetached(SurfaceController session) {
        currentSession = null;

        createSessionPresenter(session).detach(session);

        viewRegistry.unregister(this);

        chatMessageBinder.unbind();
        chatListPresenter.clearMessages();
        chatListPresenter.unbind();

        viewTracker.stop();

        disposables.clear();
        clearSubscriptions();

        if (sessionListener != null) {
            session.getEventBus().removeListener(sessionListener);
        }

        if (activeTimer != null) {
            activeTimer.release();
            activeTimer = null;
        }
    }

    /**
     * Returns false without touching any overlay while the repository is busy. Otherwise the first
     * open layer is closed, in this order: fullscreen overlay, tracked view, screen lock, chrome,
     * expanded prompt, open prompt, lock notice, share sheet. An enabled Hydra chat consumes the
     * press without closing anything. True means the press was handled.
     */
    @Override
    public boolean handleBackPress() {
        if (broadcastRepository.isBusy()) {
            return false;
        }

        if (fullscreenOverlay.handleBackPress()) {
            return true;
        } else if (viewTracker.isVisible()) {
            viewTracker.hide();
            return true;
        } else if (isScreenLocked()) {
            fullscreenController.unlock();
            return true;
        } else if (chromeController.handleBackPress()) {
            return true;
        } else if (promptController.isExpanded()) {
            promptController.collapse();
            return true;
        } else if (promptController.isOpen()) {
            promptController.close();
            // Only closing the open prompt, not collapsing an expanded one, reports window focus
            // to the metrics.
            chatMetrics.onWindowFocus();
            return true;
        } else if (lockNotifier.isShowing()) {
            lockNotifier.dismiss();
            return true;
        } else if (shortcutFeature.isShareSheetShowing()) {
            shortcutFeature.dismissShareSheet();
            return true;
        } else if (hydraHandler.isChatEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onMessageAdded(Message message) {
        ChatItemListenerDefaults.onMessageAdded(this, message);
    }

    @Override
    public void onCancel() {
        togglePlayback();
    }

    @Override
    public void onClick(View view) {
        if (ViewIds.preview == view.getId()) {
            togglePlayback();
        }
    }

    /**
     * With the playback panel expanded, shows the chrome and hides the playback view. Otherwise it
     * leaves theatre mode if active, or stops the broadcast if the screen is unlocked, and pauses
     * chat in either case.
     */
    private void togglePlayback() {
        if (playbackState.isExpanded()) {
            orientationController.setChromeVisible(true);
            visibilityController.setVisible(false);
        } else {
            if (orientationController.isInTheatreMode()) {
                orientationController.exit();
            } else if (!isScreenLocked()) {
                tryStopBroadcast();
            }
            hydraHandler.pauseChat();
        }
    }

    /**
     * Returns early without a session. The participant count is first cleared and then set only
     * when lastUpdatedTime is present and positive, so a null or zero value leaves it empty.
     */
    @Override
    public void showPendingState() {
        if (currentSession == null) {
            return;
        }
        final Broadcast broadcast = AutoPlayMediaItem.resolveTweet(broadcastProvider);
        final PlaybackType playMode =
                PlayModeUtil.getPlaybackType(broadcastProvider);

        chatRoomView.setParticipantCount(null);
        Long lastUpdatedTime = broadcast.getLastUpdatedTime();
        if (lastUpdatedTime != null && lastUpdatedTime > 0) {
            chatRoomView.setParticipantCount(
                    CountFormatter.format(
                            context.getResources(),
                            lastUpdatedTime,
                            true
                    )
            );
        }
        // The listener is only ever added here and never removed, so it stays in place once a play
        // mode has allowed it.
        if (playMode.playPauseEnabled) {
            broadcastControls.setPlayPauseClickListener(this::onPlayPauseClicked);
        }
        chatInputController.bind(broadcast);
    }

    /**
     * Stops the player only while the replay model exists.
     */
    private void tryStopBroadcast() {
        if (!hasSession()) {
            return;
        }
        playerController.stop();
    }

    @Override
    public void show() {
        dragLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Chat and Join messages open the message actions unless the chat filter has the sender's
     * session pending. Screenshot, share CTA and Hydra control messages each go to their own
     * handler, and every other type is republished on messageSubject.
     */
    @Override
    public void onMessageAction(Message message) {
        switch (message.getEventType()) {
            case Chat:
            case Join:
                final String sessionId = message.getSessionId();
                if (!chatFilter.hasPending(ChatIds.fromSessionId(sessionId))) {
                    // Recorded before the index and language checks, so a message missing from the
                    // adapter or without a language logs onCreate but never onStart.
                    chatMetrics.onCreate();

                    final int position = chatAdapter.indexOf(message);
                    // indexOf returns -1 for a message not in the adapter, for example one already
                    // removed, and no actions are shown.
                    if (position == -1) {
                        return;
                    }

                    if (message.getLanguage() == null) {
                        return;
                    }
                    // The keyboard is hidden before the action sheet opens over the chat room.
                    ViewUtils.setKeyboardVisible(context, chatRoomView, false);
                    promptController.showMessageActions(
                            broadcastProvider.getIdentifier(),
                            message,
                            position,
                            chatMessageBinder.getMessagesOfType(MessageType.Chat),
                            null
                    );

                    chatMetrics.onStart();
                }
                break;
            case Screenshot:
                shortcutHandler.onScreenshot();
                break;
            case ShowShareCTA:
                eventReporter.reportShareCta(broadcastProvider.getIdentifier());
                break;
            case HydraControlMessage:
                hydraHandler.sendMessage(message);
                break;
            default:
                messageSubject.onNext(message);
        }
    }

    /**
     * Returns the subject itself; as with any PublishSubject, a subscriber receives only messages
     * published after it subscribes.
     */
    @Override
    public io.reactivex.Observable<Message> getMessageStream() {
        return messageSubject;
    }
}
