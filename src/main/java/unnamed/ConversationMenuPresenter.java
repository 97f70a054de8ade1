/*
 * Drives a reply composer: it listens to the composer view and the draft manager, and turns their
 * events into analytics, draft saves, sends and launches of the full composer. It also shows or
 * hides the reply bar and the container view. The constructor wires all inputs: navigator result
 * handlers, activity results for request codes 0, 258, 259 and 260, the state notifier and the
 * action sheet stream. Two values used across methods, dismissed and lastViewTime, are saved and
 * restored when the presenter is recreated. resetState is the shared step that clears the
 * composer, notifies the listener and refreshes the texts, and the subscriptions held in
 * disposables end in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.twitter.report.subsystem.ReportFlowWebViewResult;
import com.twitter.report.subsystem.ReportFlowWebViewResultForAction;
import com.twitter.users.UsersActivityContentViewResult;
import com.twitter.users.UsersContentViewArgs;
import com.twitter.util.user.UserIdentifier;

import java.util.Arrays;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public class ConversationMenuPresenter extends ViewDelegateBase implements InlineReplyComposerListener, InlineReplyDraftManager.Delegate, StatefulPresenter<InlineReplySavedState> {
    /**
     * handleAction checks action types against these two groups; membership matters, not order.
     */
    private static final ConversationActions.ActionType[] BLOCK_ACTIONS = new ConversationActions.ActionType[]{ConversationActions.ActionType.BLOCK, ConversationActions.ActionType.UNBLOCK};
    private static final ConversationActions.ActionType[] MUTE_ACTIONS = new ConversationActions.ActionType[]{ConversationActions.ActionType.MUTE_CONVO, ConversationActions.ActionType.UNMUTE_CONVO};
    private final Activity activity;
    private final ActivityLauncher launcher;
    private final InlineReplyAnalytics analytics;
    private final InlineReplyComposerView composer;
    private final ReplyBarController replyBarController;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set once a reply is sent or the full composer is launched. It stops the reply bar from
     * rebinding and suppresses the cancel report on destroy, and it survives recreation through
     * saveState.
     */
    private boolean dismissed;
    private final VisibilityHolder heldViewHolder;
    /**
     * Time of the first composer focus, 0 until then; handleBackPressed measures the abandon
     * duration from it.
     */
    private long lastViewTime;
    private final MediaPicker mediaPicker;
    private final Navigator<?> navigator;
    private final NudgeScribeReporter scribeReporter;
    private final InlineReplyStateProvider stateProvider;
    private final BehaviorSubject<Boolean> sensitiveMediaSubject;
    /**
     * Set only in the constructor: setComposerEnabled changes only the composer view, while this
     * field keeps feeding onFocusChanged and buildPayload.
     */
    private boolean composerEnabled;
    private Tweet2 selectedUser;
    private final InlineReplyViewModel viewModel;
    private final InlineReplyDraftManager requestManager;
    private AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> reportResultHandler;
    private final AsyncResultHandler<UsersContentViewArgs, UsersActivityContentViewResult> usersResultHandler;
    /**
     * Never null, because setState swaps a null listener for EMPTY, so calls on state need no null
     * checks.
     */
    private InlineReplyListener state = InlineReplyListener.EMPTY;
    private final CachedUserRepository userRepository;
    private final UserIdentifier userIdentifier;

    public static class ActivityLauncher {
        private final Activity activity;
        private final UserIdentifier userIdentifier;

        public ActivityLauncher(Activity activity, UserIdentifier userIdentifier) {
            this.activity = activity;
            this.userIdentifier = userIdentifier;
        }

        public void launchReply() {
            // The gallery starts with request code 0, which the presenter's constructor routes to
            // handleActivityResult.
            MediaGalleryIntents.logEvent(this.userIdentifier, MediaGallerySource.INLINE_REPLY.scribeElement, "category", "navigate");
            Activity activity = this.activity;
            activity.startActivityForResult(MediaGalleryIntents.createIntent(activity, MediaGallerySource.INLINE_REPLY, this.userIdentifier), 0);
        }

        public void sendReply(Intent intent) {
            MediaGalleryIntents.handleResult(MediaGallerySource.INLINE_REPLY, intent);
        }

        public DraftAttachment extractResult(Intent intent) {
            return Preconditions2.checkNotNull(MediaGalleryIntents.getResult(intent));
        }
    }

    public static class VisibilityHolder extends BaseViewHolder2 {
        VisibilityHolder(View view) {
            super(view);
        }

        /**
         * Sets View.GONE (8), which takes the view out of layout; show sets View.VISIBLE (0).
         */
        public void hide() {
            getHeldView().setVisibility(8);
        }

        public void show() {
            getHeldView().setVisibility(0);
        }
    }

    public ConversationMenuPresenter(ViewLifecycle2 viewLifecycle, Activity activity, VisibilityHolder visibilityHolder, InlineReplyComposerView inlineReplyComposerView, UserIdentifier userIdentifier, Navigator<?> navigator, MediaPicker mediaPicker, InlineReplyViewModel viewModel, InlineReplyStateProvider stateProvider, InlineReplyAnalytics analytics, InlineReplyDraftManager requestManager, ActivityLauncher launcher, ReplyBarController replyBarController, NudgeScribeReporter scribeReporter, StateNotifier stateNotifier, BehaviorSubject<Boolean> sensitiveMediaSubject, PreemptiveNudgeActionSheetLauncher actionSheetLauncher, CachedUserRepository userRepository, boolean composerEnabled, EventSource<ActivityResult> activityResults) {
        super(viewLifecycle);
        // The holder's view becomes the presenter's content; closeMenu and showHeldView toggle it
        // later.
        setContentView(visibilityHolder.getHeldView());
        this.activity = activity;
        this.heldViewHolder = visibilityHolder;
        this.analytics = analytics;
        this.requestManager = requestManager;
        // Registers as the draft manager's delegate and as the composer's reply listener, so their
        // events arrive in the overridden callbacks below.
        requestManager.setDelegate(this);
        this.launcher = launcher;
        this.userIdentifier = userIdentifier;
        this.navigator = navigator;
        this.mediaPicker = mediaPicker;
        this.stateProvider = stateProvider;
        this.viewModel = viewModel;
        this.composer = inlineReplyComposerView;
        inlineReplyComposerView.setReplyListener(this);
        this.replyBarController = replyBarController;
        this.scribeReporter = scribeReporter;
        this.sensitiveMediaSubject = sensitiveMediaSubject;
        this.composerEnabled = composerEnabled;
        this.userRepository = userRepository;
        // Results from the users screen opened by onRecipientsClicked come back through this
        // handler and set the composer checkbox.
        this.usersResultHandler = navigator.registerForResult(UsersActivityContentViewResult.class);
        RxExtensionsKt.subscribeWithCompletion(this.usersResultHandler.observeResult(), this::onContentViewResult);
        // Report-flow results are decoded from intent extras; only action results whose value is 3
        // reach closeMenu.
        this.reportResultHandler = navigator.registerForMappedResult(ReportFlowWebViewResult.class, ConversationMenuPresenter::parseWebViewResult);
        RxExtensionsKt.subscribeWithCompletion(this.reportResultHandler.observeResult().ofType(ReportFlowWebViewResultForAction.class).filter(ConversationMenuPresenter::isWebViewConfirmed), this::onWebViewConfirmed);
        // Request code 0 matches ActivityLauncher.launchReply; results for codes 258 to 260 are
        // only forwarded to the media picker under the same code.
        ActivityResultObservers.observeActivityResult(activityResults, 0, this::onActivityResultOk);
        ActivityResultObservers.observeActivityResult(activityResults, 258, this::onActivityResultMute);
        ActivityResultObservers.observeActivityResult(activityResults, 259, this::onActivityResultUnmute);
        ActivityResultObservers.observeActivityResult(activityResults, 260, this::onActivityResultBlock);
        stateNotifier.subscribeAll(this);
        observeMenuActions(actionSheetLauncher);
        // Sets the composer's texts before any event arrives.
        refreshStatus();
    }

    private void onContentViewResult(UsersActivityContentViewResult usersActivityContentViewResult) {
        // A result without a checkbox config leaves the checkbox unchanged.
        if (usersActivityContentViewResult.getCheckboxConfig() != null) {
            this.composer.setCheckboxChecked(usersActivityContentViewResult.getCheckboxConfig().checked);
        }
    }

    private static ReportFlowWebViewResult parseWebViewResult(Intent intent) {
        return ArgsDecoder.decode(intent.getExtras(), ReportFlowWebViewResult.class);
    }

    private static boolean isWebViewConfirmed(ReportFlowWebViewResultForAction reportFlowWebViewResultForAction) throws Exception {
        return reportFlowWebViewResultForAction.getResult() == 3;
    }

    private void onWebViewConfirmed(ReportFlowWebViewResultForAction reportFlowWebViewResultForAction) {
        closeMenu();
    }

    private void onActivityResultOk(ActivityResult activityResult) {
        handleActivityResult(activityResult.getResultCode(), activityResult.getData());
    }

    private void onActivityResultMute(ActivityResult activityResult) {
        deliverMuteResult(activityResult.getResultCode(), activityResult.getData());
    }

    private void onActivityResultUnmute(ActivityResult activityResult) {
        deliverUnmuteResult(activityResult.getResultCode(), activityResult.getData());
    }

    private void onActivityResultBlock(ActivityResult activityResult) {
        deliverBlockResult(activityResult.getResultCode(), activityResult.getData());
    }

    private void recordGifUsages(MessageItem message) throws Exception {
        FrequentlyUsedGifsStore.forUser(this.userIdentifier).recordUsages(message.participants);
    }

    private void applyMessage(MessageItem message) throws Exception {
        this.state.onReplySent(message);
    }

    private void onSelectedUserLoaded(NullableOptional<Tweet2> nullableOptional) throws Exception {
        setSelectedUser((Tweet2) nullableOptional.get());
        resetState();
    }

    private void handleAction(ConversationActions.Action action) throws Exception {
        // Mute-group actions reload the selected user from the repository and rebind it, which
        // also resets the composer; with no selected user they do nothing. Block-group actions
        // close the menu, and other types are ignored.
        if (Arrays.asList(MUTE_ACTIONS).contains(action.getType()) && this.selectedUser != null) {
            this.disposables.add(this.userRepository.getUser(this.selectedUser.getId()).subscribe(this::onSelectedUserLoaded));
        } else if (Arrays.asList(BLOCK_ACTIONS).contains(action.getType())) {
            closeMenu();
        }
    }

    private void deliverMuteResult(int resultCode, Intent data) {
        this.mediaPicker.onActivityResult(258, resultCode, data, this.composer);
    }

    private void deliverUnmuteResult(int resultCode, Intent data) {
        this.mediaPicker.onActivityResult(259, resultCode, data, this.composer);
    }

    private void deliverBlockResult(int resultCode, Intent data) {
        this.mediaPicker.onActivityResult(260, resultCode, data, this.composer);
    }

    private void handleActivityResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, is dropped.
        if (i != -1) {
            return;
        }
        if (intent != null) {
            DraftAttachment attachment = this.launcher.extractResult(intent);
            // With the inline composer flag on, the picked item opens the full composer directly;
            // otherwise the media picker attaches it to the current composer.
            if (TweetDetailComposerFlags.isInlineComposerEnabled()) {
                submitRequest(buildPayload(buildMetadata(), CollectionUtils.listOf(attachment)));
            } else {
                this.mediaPicker.onMediaResult(new MediaAttachment3(attachment), this.composer);
                this.mediaPicker.onActivityResult(0, i, intent, this.composer);
            }
        }
        // Runs for every OK result, including one with null data.
        this.launcher.sendReply(intent);
    }

    private void submitRequest(ComposerActivityArgs composerActivityArgs) {
        this.navigator.start(composerActivityArgs);
        // dismissed is set before the reset, so later focus changes keep the reply bar hidden and
        // onDestroy reports no cancel for content handed to the full composer.
        this.dismissed = true;
        resetState();
        this.state.onComposerLaunched();
    }

    private void reportPendingState() {
        ReplyContext replyContext = this.replyBarController.getTweet();
        // Reports a cancel only when there is a selected user and a valid reply context. HIDE
        // visibility is passed as a boolean, and a missing sensitive-media value counts as false.
        if (!this.dismissed && this.selectedUser != null && replyContext != null && replyContext.isValid()) {
            this.scribeReporter.reportCompositionCancel(UserIdentifier.getCurrent(), replyContext.id, this.selectedUser.getId(), replyContext.visibility == ReplyVisibility.HIDE, Preconditions2.defaultIfNull((Boolean) this.sensitiveMediaSubject.getValue(), Boolean.FALSE).booleanValue());
        }
    }

    private void resetState() {
        // Shared by the send, discard, save, back and submit paths: it clears the composer, tells
        // the listener, then reapplies the view model's texts.
        this.composer.reset();
        this.state.onReset();
        refreshStatus();
    }

    private void observeMenuActions(PreemptiveNudgeActionSheetLauncher preemptiveNudgeActionSheetLauncher) {
        this.disposables.add(preemptiveNudgeActionSheetLauncher.observeActions().subscribe(this::handleAction));
    }

    private ComposerActivityArgs buildPayload(MessageItem message, List<DraftAttachment> list) {
        InlineReplyViewModel viewModel = this.viewModel;
        // Collects the composer's content state, selection, owner and enabled flag into the
        // composer arguments; the attachment list may be null, as onExtraOptionClicked passes.
        return viewModel.newComposerArgs().setMessage(message).setHasContent(this.composer.hasContent()).setOwner(this.userIdentifier).setComposerEnabled(this.composerEnabled).setSelection(this.composer.getSelectionRange()).setMediaAttachments(list);
    }

    private MessageItem buildMetadata() {
        return buildMetadataBuilder().build2();
    }

    private MessageItem.Builder buildMetadataBuilder() {
        String str = null;
        ReplyContext replyContext = this.replyBarController.getTweet();
        // The reply target id is included only while the reply bar is shown, but the visibility
        // filter comes from any present reply context and is NONE when there is none.
        if (replyContext != null && this.replyBarController.isShown()) {
            str = replyContext.id;
        }
        InlineReplyViewModel viewModel = this.viewModel;
        return viewModel.newMessageBuilder().setSourceId(this.composer.getText2()).setIds(this.composer.getExcludedRecipientIds()).setUrl(str).setFilterType(replyContext == null ? ReplyVisibility.NONE : replyContext.visibility).setFlagged(Preconditions2.defaultIfNull((Boolean) this.sensitiveMediaSubject.getValue(), Boolean.FALSE).booleanValue());
    }

    @Override
    public void onDraftSaved() {
        resetState();
        this.state.onDraftSaved();
    }

    @Override
    public void onRecipientsClicked(long[] jArr, List<Long> list, long j, long j2, long j3) {
        RecipientsScribe.reportOpened(UserIdentifier.fromId(j3), "tweet");
        this.usersResultHandler.launch(RecipientsViewArgsFactory.instance.buildViewArgs(jArr, list, j, j2, j3));
    }

    @Override
    public void onComposerFocused() {
        // Only the first focus is timed, and later focuses keep that value, so the abandon
        // duration runs from the first focus.
        if (this.lastViewTime == 0) {
            this.lastViewTime = Clock3.now();
        }
        this.state.onFocused();
    }

    @Override
    public void onMediaSelected(Media media) {
        // Ignored when the inline composer flag is off.
        if (TweetDetailComposerFlags.isInlineComposerEnabled()) {
            List list = CollectionUtils.listOf(new DraftAttachment(media));
            submitRequest(buildPayload(buildMetadata(), list));
        }
    }

    @Override
    public void onExpandClicked() {
        submitRequest(buildPayload(buildMetadata(), this.composer.getAttachedMediaItems()));
    }

    @Override
    public void onGalleryClicked() {
        this.launcher.launchReply();
        this.analytics.reportGalleryClicked();
    }

    @Override
    public void onComposerClicked() {
        this.analytics.reportComposerClicked();
    }

    @Override
    public void onExtraOptionClicked() {
        submitRequest(buildPayload(buildMetadataBuilder().setOwner(new ResultList()).build2(), null));
        this.analytics.reportExtraOptionClicked();
    }

    @Override
    public void onDraftDiscarded() {
        resetState();
        this.state.onDraftDiscarded();
    }

    @Override
    public void onTextInputStarted() {
        this.analytics.reportTextInputStarted();
    }

    @Override
    public void onFocusChanged(boolean isVisible) {
        // The reply bar is bound only while visible, not dismissed, with a selected user and with
        // the composer disabled at construction; in any other case it is hidden.
        if (isVisible && !this.dismissed && this.selectedUser != null && !this.composerEnabled) {
            this.replyBarController.bind(this.selectedUser);
        } else {
            this.replyBarController.hide();
        }
    }

    @Override
    public void onSendClicked() {
        this.dismissed = true;
        // The message is built, with attachments as participants, before resetState clears the
        // composer at the end, so the send keeps the content.
        MessageItem message = buildMetadataBuilder().setParticipants(this.composer.getAttachedMediaItems()).build2();
        this.stateProvider.notifyReplySent();
        // Gif usage is recorded off the calling thread, from the message's participants.
        BackgroundExecutor.runInBackground(() -> recordGifUsages(message));
        this.analytics.reportSend(message);
        List<DraftAttachment> attachedMediaItems = this.composer.getAttachedMediaItems();
        if (attachedMediaItems != null) {
            // Reported once if any attached image carries alt text
            for (DraftAttachment attachment : attachedMediaItems) {
                Media media = attachment.getMediaOfType(2);
                if ((media instanceof EditableImage) && !((EditableImage) media).getAltText().isEmpty()) {
                    this.analytics.reportAltTextUsed();
                    break;
                }
            }
        }
        // A successful send passes the message to the listener's onReplySent, and errors go to
        // ErrorReporter. Because resetState follows at once, the composer is cleared without
        // waiting for the result.
        this.disposables.add(this.requestManager.sendReply(message).subscribeOn(Schedulers2.defaultScheduler()).observeOn(Schedulers2.defaultScheduler()).subscribe(this::applyMessage, ErrorReporter::report));
        resetState();
    }

    public boolean handleBackPressed() {
        // Returning true consumes the back press. An alt-text banner consumes it with no other
        // effect, content opens the discard dialog, and a focused empty composer is reset. Only an
        // unfocused empty composer lets back go on.
        if (this.composer.shouldShowAltTextBanner()) {
            return true;
        }
        if (this.composer.hasContent()) {
            this.requestManager.showDiscardDialog(buildMetadataBuilder().setParticipants(this.composer.getAttachedMediaItems()).build2());
            return true;
        } else if (!this.composer.isComposerFocused()) {
            return false;
        } else {
            if (!this.composer.hasTextBeenInteracted()) {
                // Reports now minus lastViewTime; e.g. a first focus at 10000 and back at 13500
                // report 3500.
                this.analytics.reportAbandoned(Clock3.now() - this.lastViewTime);
            }
            resetState();
            return true;
        }
    }

    @Override
    public void clearState() {
        StatefulPresenterDefaults.clearState(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
        // Disposes first, then reports a cancel only if the activity is finishing with the reply
        // bar shown and nothing was sent or handed off; reportPendingState also checks its own
        // conditions.
        if (this.activity.isFinishing() && this.replyBarController.isShown() && !this.dismissed) {
            reportPendingState();
        }
    }

    public void closeMenu() {
        this.heldViewHolder.hide();
        this.composer.dismiss();
    }

    public void setComposerEnabled(boolean composerEnabled) {
        this.composer.setComposerEnabled(composerEnabled);
    }

    @Override
    public void onFullComposerClicked() {
        // Same as onExpandClicked, but with the expanded flag set.
        submitRequest(buildPayload(buildMetadata(), this.composer.getAttachedMediaItems()).setExpanded(true));
        this.analytics.reportFullComposerOpened();
    }

    @Override
    public void restoreState(InlineReplySavedState savedState) {
        // Restores the two values saveState writes, so the dismissal and the focus timing survive
        // recreation.
        this.dismissed = savedState.isDismissed();
        this.lastViewTime = savedState.getLastViewTime();
    }

    @Override
    public InlineReplySavedState saveState() {
        return new InlineReplySavedState(this.dismissed, this.lastViewTime);
    }

    public void setSelectedUser(Tweet2 user) {
        this.composer.setSelectedTweet(user);
        this.selectedUser = user;
    }

    public void setState(InlineReplyListener listener) {
        this.state = Preconditions2.defaultIfNull(listener, InlineReplyListener.EMPTY);
    }

    public void showHeldView() {
        this.heldViewHolder.show();
    }

    public void refreshStatus() {
        // Null view model texts are shown as empty strings.
        this.composer.setPrimaryText(Preconditions2.orEmptyString(this.viewModel.getPrimaryText()));
        this.composer.setSecondaryText(Preconditions2.orEmptyString(this.viewModel.getSecondaryText()));
    }

    public void focusComposer() {
        this.composer.focus();
    }

    public String getConversationId() {
        // Returns the same composer value that buildMetadataBuilder uses as the message's source
        // id.
        return this.composer.getText2();
    }

    @Override
    public String getStateId() {
        return StatefulPresenterDefaults.getStateId(this);
    }
}
