/*
 * Runs tweet draft uploads for each user. A draft is saved or named by ID, wrapped in an
 * AudioSpaceState with its media counts, then either held for a nudge or registered as pending and
 * handed to an upload chain from TweetUploader. The chain's callback reports the outcome through
 * onUploadFinished, then lets UploadResultProcessor pick the next context or, for a non-permanent
 * rejection, restarts from the last phase. Pending contexts live in a synchronized per-user map
 * whose keys come from resolvePendingId, so a draft ID that belongs to a batch finds its batch.
 * Many methods check the thread with ThreadChecks.verifyThread, and subscriptions are disposed on
 * application shutdown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.twitter.tweetuploader.AbstractTweetUploadException;
import com.twitter.tweetuploader.ToxicTweetUploadException;
import com.twitter.tweetuploader.TweetUploadException;
import com.twitter.tweetuploader.TweetUploadRejectionException;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import io.reactivex.disposables.CompositeDisposable;

public class TweetUploadController implements TweetUploadManager {
    private final Context context;
    private final UploadEventHandler uploadEventHandler;
    private final ComposeLauncher eventBus;
    private final CompositeDisposable disposables;
    /**
     * Receives the draft IDs of uploads that performUpload holds back for an undo nudge.
     */
    private final DraftStore3 nudgeCoordinator;
    private final UploadResultProcessor resultProcessor;
    private final NotificationActions notificationHandler;
    private final DraftRepository draftRepository;
    private final TweetUploader uploaderFactory;
    /**
     * Start times of drafts submitted with UploadOptions.isIgnored(); maybeShowEducation reads it
     * so such drafts log their nudge outcome with qtReply false. Entries are only ever added.
     */
    private final Set<Long> ignoredTweetIds = new HashSet<>();

    // Pending upload contexts per user ID, keyed by request ID
    private final Map<Long, Map<Long, AudioSpaceState>> pendingUploads;
    /**
     * Receives per-draft progress: follow-state updates when uploads start or are cancelled, block
     * state when an upload becomes pending, a completion event on success and the exception on
     * failure.
     */
    private final FollowStateStore uploadProgressTracker;

    @SuppressLint("UseSparseArrays")
    public TweetUploadController(final Context context, final TweetUploader uploaderFactory,
                                 final UploadResultProcessor resultProcessor,
                                 final UploadEventHandler uploadEventHandler,
                                 final NotificationActions notificationHandler,
                                 final DraftRepository draftRepository,
                                 final UserManager userManager,
                                 final ApplicationManager appManager,
                                 final FollowStateStore uploadProgressTracker,
                                 final ComposeLauncher eventBus,
                                 final DraftStore3 nudgeCoordinator) {
        this.context = context;
        this.uploaderFactory = uploaderFactory;
        this.resultProcessor = resultProcessor;
        this.uploadEventHandler = uploadEventHandler;
        this.notificationHandler = notificationHandler;
        this.draftRepository = draftRepository;
        // Both levels are synchronized maps, this outer one here and each per-user map when
        // addPendingUpload creates it; iterating a per-user map still needs its lock, which
        // resolvePendingId takes.
        pendingUploads = Collections.synchronizedMap(new HashMap<Long, Map<Long,
                AudioSpaceState>>());
        this.uploadProgressTracker = uploadProgressTracker;
        this.eventBus = eventBus;
        this.disposables = new CompositeDisposable();
        // Shutdown disposes the whole container, this subscription included, along with every
        // upload chain and education lookup added later; removing a user cancels all of that
        // user's pending uploads.
        this.disposables.addAll(
                appManager.getLifecycle().onShutdown().subscribe(disposables::dispose),
                userManager.observeRemovedUsers().subscribe(this::cancelAllPending)
        );
        this.nudgeCoordinator = nudgeCoordinator;
    }

    /**
     * Persists the draft first, then starts a one-draft, non-retry upload keyed by the saved
     * draft's startTime, so the ID used afterwards is the one the repository returned. A non-null
     * category sets the flag passed as startUpload's responded argument. Runs inside the callable
     * built by submitDraftWithOptions, so startUpload's thread check applies there too.
     */
    private MessageItem saveDraftAndStart(final UserIdentifier userIdentifier,
                                          final MessageItem draft,
                                          final PendingScribeEventsHolder pendingScribeEventsHolder,
                                          final UploadOptions failureInfo) throws Exception {
        final MessageItem savedDraft = draftRepository.saveDraft(userIdentifier, draft);

        final boolean broadcast = draft.category != null;
        this.startUpload(userIdentifier, ActionList.of(savedDraft.startTime), false, broadcast,
                pendingScribeEventsHolder, failureInfo);
        return savedDraft;
    }

    /**
     * Runs when an upload finishes, either successfully or with an error. Removes the upload from
     * the pending uploads and reports the outcome.
     */
    private void onUploadFinished(final AudioSpaceState state, final Exception e5) {
        // The context leaves the pending map before anything is reported, so a finished upload is
        // no longer listed as pending. A null exception means success; a CancellationException
        // only refreshes the follow state; any other exception goes to reportError.
        final boolean silent = state.isSilent();
        removePendingUpload(state.getOwner(), state.getDraftId());

        if (e5 == null) {
            final ApiTweet result = state.getOutputStatus();
            final FetchResult3.Event result2;
            // Success with an output status yields a completed event carrying that status; success
            // without one still completes the draft in the tracker but is also reported as an
            // error.
            if (result != null) {
                result2 = FetchResult3.completed(state.getDraftId(), result.getStatus(),
                        silent);
                final long draftId = state.getDraftId();
                final MessageItem draft = state.getDraft();
                // Logs the retweet-with-comment only when the draft set in performUpload has a
                // non-empty footer and a visibility.
                if (draft != null && StringChecks.isNotEmpty(draft.footer)
                        && draft.visibility != null) {
                    ArticleNudgeLogger.logRetweetWithComment(
                            draft.footer, draft.visibility.id, result.getSortIndex());
                }
                // A reply report needs a non-empty url and a filterType other than NONE;
                // removedContext is true only for HIDE.
                if (draft != null && StringChecks.isNotEmpty(draft.url) && draft.filterType != ContextFilter.NONE) {
                    final boolean removedContext = draft.filterType == ContextFilter.HIDE;
                    new NudgeScribeReporter().reportCompositionReply(
                            UserIdentifier.getCurrent(), draft.url, draft.lastModified,
                            result.getSortIndex(), removedContext, draft.flagged);
                }
                // Education is considered only for drafts whose ID has a nudge type recorded in
                // performUpload.
                if (draft != null
                        && state.getNudgeTypes().containsKey(draftId)) {
                    maybeShowEducation(state, result, draft);
                }
            } else {
                result2 = FetchResult3.completedWithoutStatus(state.getDraftId(), silent);
                ErrorReporter
                        .report(new IllegalStateException("Could not retrieve output status from upload context"));
            }

            this.uploadProgressTracker.applyChange(result2);
        } else if (e5 instanceof CancellationException) {
            this.uploadProgressTracker.updateFollowState(state.getDraftId(), silent);
        } else {
            this.uploadProgressTracker.reportError(state.getDraftId(), silent, e5);
        }
    }

    /**
     * Runs for each user emitted by observeRemovedUsers. The draft IDs are copied into a separate
     * list before cancelling, so the per-user map is not iterated while cancellations remove
     * entries; error is true, so a missing request gets reported.
     */
    private void cancelAllPending(final UserIdentifier userIdentifier) {
        final List<Long> tweetRequestKeys = CollectionHelpers.mutableListOf(new Long[0]);
        if (pendingUploads.get(userIdentifier.getId()) != null) {
            for (final AudioSpaceState state : pendingUploads.get(
                    userIdentifier.getId()).values()) {
                tweetRequestKeys.add(state.getDraftId());
            }
        }
        for (final Long key : tweetRequestKeys) {
            cancelUpload(userIdentifier, key, true);
        }
    }

    /**
     * Returns the removed context or null. A draft ID that belongs to a batch is resolved to the
     * batch's key first, so any member ID removes the whole batch entry.
     */
    private AudioSpaceState removePendingUpload(final UserIdentifier userIdentifier,
                                                final long tweetId) {
        final long userId = userIdentifier.getId();
        final long pendingId = resolvePendingId(userId, tweetId);

        if (pendingUploads.get(userId) == null) {
            ErrorReporter.report(new IllegalStateException(
                    "Remove from pending uploads: no existing map found for user: " + userId));
            return null;
        }

        return pendingUploads.get(userId).remove(pendingId);
    }


    /**
     * Starts the upload process for the given drafts: sets up the upload context and initiates
     * the upload.
     */
    public void startUpload(final UserIdentifier identifier, final List<Long> ids,
                            final boolean isRetry, final boolean responded,
                            final PendingScribeEventsHolder pendingScribeEventsHolder,
                            final UploadOptions failureInfo) {
        // Media counts are loaded before the upload so the context carries them from the first
        // phase; the tracker is told about every ID with the responded flag, then the upload runs
        // from the first UploadPhase constant.
        ThreadChecks.verifyThread();
        final AudioSpaceState opContext = new AudioSpaceState(this, this.context,
                identifier, ids, responded, TweetUploadManager.DEFAULT_MODE, isRetry,
                pendingScribeEventsHolder, failureInfo);
        loadMediaCounts(opContext);
        this.uploadProgressTracker.updateFollowStates(ids, responded);
        performUpload(opContext, TweetUploader.UploadPhase.values()[0]);
    }

    private void performUpload(final AudioSpaceState opContext, final TweetUploader.UploadPhase phase) {
        ThreadChecks.verifyThread();
        final MessageItem draft;
        try {
            // Reloads the draft on every pass, resumes included, and stores it on the context,
            // where showUploadNotification, onUploadFinished and maybeShowEducation read it. A
            // missing draft throws TweetUploadException from the repository.
            draft = draftRepository.getDraft(opContext);
            opContext.setDraft(draft);
            final UserIdentifier userIdentifier = opContext.getOwner();
            // An upload is held when SubscriptionFeatures asks for a delay and the context has no
            // nudge bypass.
            if (SubscriptionFeatures.Companion.shouldDelayUpload(UserPreferences.forUser(userIdentifier), draft,
                    opContext.isHeld()) && !opContext.isNudgeBypassed()) {
                // With an empty header, every draft in the context is announced to the user and
                // marked undo_nudge, handed to nudgeCoordinator and reported as held; the method
                // returns before showUploadNotification, so held uploads never enter the pending
                // map.
                if (StringChecks.isEmpty(draft.header)) {
                    for (final long id : opContext.getDraftIds()) {
                        final MessageItem origin = draftRepository.getDraftById(
                                opContext, id);
                        notifyUserTweet(opContext, id, userIdentifier,
                                userIdentifier.getId(), origin);
                        opContext.putNudgeType(id, "undo_nudge");
                    }
                    nudgeCoordinator.addDraftsForUser(
                            userIdentifier, opContext.getDraftIds());
                    uploadEventHandler.onNudgeHeld(opContext);
                    return;
                } else {
                    // With a header, that header is recorded as the nudge type under the draft's
                    // startTime and the upload goes on.
                    opContext.putNudgeType(draft.startTime, draft.header);
                }
            }
            // The upload is registered as pending before the chain is subscribed, so
            // onUploadFinished in the callback finds the entry to remove.
            showUploadNotification(opContext);
            disposables.add(uploaderFactory.createUploadChain(opContext, phase)
                    .subscribeWith(createUploadCallback(opContext)));
        } catch (final AbstractTweetUploadException error) {
            uploadEventHandler.onUploadFailed(error);
        }
    }

    private void showUploadNotification(final AudioSpaceState state) {
        ThreadChecks.verifyThread();
        final long draftId = state.getDraftId();
        // The context is registered as pending before the suppression check, so quiet and
        // suppressed uploads can still be found and cancelled.
        addPendingUpload(state);
        uploadProgressTracker.updateBlockState(
                draftId, state.isSilent());
        final UserIdentifier userIdentifier = state.getOwner();
        final long selfId = userIdentifier.getId();
        final MessageItem draft = Preconditions2.checkNotNull(
                state.getDraft());

        // Suppressed or quiet uploads stop here, with no draft flag update, share notification or
        // sent-tweet notice.
        if (state.isNotificationSuppressed() || state.isQuiet()) return;

        DraftDatabase.getInstance(userIdentifier).updateDraftFields(
                new DraftUpdate.Builder(draftId).setFlags(1).build());

        final long requestId = state.getRequestId();
        final String notificationText;
        final String shareText;
        final Context context = state.getContext();
        final boolean isBatch;
        // More than one draft means a batch, and the progress text gets a one-based position:
        // index 0 of 3 drafts formats with 1 and 3.
        if (state.getDraftCount() > 1) {
            isBatch = true;
            shareText = context.getString(UploadStrings.batchTitle);
            notificationText = context.getString(UploadStrings.batchProgress,
                    state.getIndex() + 1,
                    state.getDraftCount()
            );
            // noUndoNudge holds when the undo-nudge experiment is on and the draft has no header,
            // or when SubscriptionFeatures allows undo, and a nudge bypass clears it.
            // onBatchStarted fires only for the first draft of a batch and only when noUndoNudge
            // is false.
            boolean noUndoNudge =
                    (ExperimentFeatures.isEnabled("nudges_android_undo_nudge_enabled") &&
                            StringChecks.isEmpty(draft.header)) ||
                            SubscriptionFeatures.Companion.canUndo(
                                    UserPreferences.forUser(userIdentifier), state.getDraft());
            noUndoNudge = noUndoNudge && !state.isNudgeBypassed();
            if (state.getIndex() == 0 && !noUndoNudge) {
                notificationHandler.onBatchStarted();
            }
        } else {
            isBatch = false;
            // A single draft uses the single-share title and the draft's sourceId as notification
            // text.
            shareText = context.getString(ShareStrings.singleTitle);
            notificationText = Preconditions2.checkNotNull(
                    draft).sourceId;
        }
        this.notificationHandler.onShare(userIdentifier, requestId, draftId, isBatch,
                notificationText, shareText);
        // The sender notice comes after the share notification, and notifyUserTweet decides
        // whether it is shown.
        notifyUserTweet(state, draftId, userIdentifier, selfId, draft);
    }

    @Override
    public DeferredResult<MessageItem> submitDraft(final UserIdentifier userIdentifier,
                                                   final MessageItem draft,
                                                   final PendingScribeEventsHolder pendingScribeEventsHolder) {
        // Same as submitDraftWithOptions with default UploadOptions.
        return submitDraftWithOptions(userIdentifier, draft, pendingScribeEventsHolder, new UploadOptions());
    }

    @Override
    public void resumeUpload(final AudioSpaceState state) {
        ThreadChecks.verifyThread();
        // A resume starts from the last UploadPhase constant, where startUpload uses the first,
        // and only the still-pending draft IDs are marked in the tracker. performUpload then
        // reloads the draft and checks the hold rule again.
        final TweetUploader.UploadPhase phase =
                TweetUploader.UploadPhase.values()[TweetUploader.UploadPhase.values().length - 1];
        this.uploadProgressTracker.updateFollowStates(state.getPendingDraftIds(), state.isSilent());
        performUpload(state, phase);
    }

    @Override
    public void uploadDrafts(final UserIdentifier ownerId, final List<Long> uploadContextIds, final boolean broadcast,
                             final boolean bException,
                             final PendingScribeEventsHolder pendingScribeEventsHolder) {
        // Forwards with default UploadOptions; broadcast lands in startUpload's isRetry parameter
        // and bException in responded.
        startUpload(ownerId, uploadContextIds, broadcast, bException, pendingScribeEventsHolder,
                new UploadOptions());
    }

    @Override
    public DeferredResult<MessageItem> submitDraftWithOptions(final UserIdentifier userIdentifier,
                                                              final MessageItem draft,
                                                              final PendingScribeEventsHolder pendingScribeEventsHolder,
                                                              final UploadOptions failureInfo) {
        // The ignore mark is recorded at once, before the deferred save runs, keyed by the
        // incoming draft's startTime.
        if (failureInfo.isIgnored()) {
            ignoredTweetIds.add(draft.startTime);
        }
        // Saving and starting both happen inside the deferred call, whose result is the saved
        // draft.
        return AsyncCalls.fromCallable(() -> saveDraftAndStart(
                userIdentifier, draft, pendingScribeEventsHolder, failureInfo));
    }

    @Override
    public void dispatchUpload(final AudioSpaceState state) {
        this.uploadEventHandler.dispatch(state);
    }

    @Override
    public void uploadDraft(final UserIdentifier userIdentifier, final long tweetRequestId,
                            final boolean requestSuppressedForRetweet) {
        // Uploads one request ID as a non-retry with a fresh scribe holder and default options.
        startUpload(userIdentifier, ActionList.of(tweetRequestId), false, requestSuppressedForRetweet,
                new PendingScribeEventsHolder(), new UploadOptions());
    }

    @Override
    public DeferredResult<Boolean> cancelUpload(final UserIdentifier userIdentifier,
                                                final long tweetRequestId,
                                                final boolean error) {
        // Deferred; the Boolean tells whether a pending upload was found and removed.
        return AsyncCalls.fromCallable(() -> cancelPendingUpload(userIdentifier, tweetRequestId, error));
    }

    private CompletionObserver createUploadCallback(final AudioSpaceState upload) {
        return new CompletionObserver() {
            // A null context from resultProcessor means nothing follows; otherwise the next
            // context is uploaded from the first phase.
            private void startNext(final AudioSpaceState opContext) {
                if (opContext != null) {
                    TweetUploadController.this.performUpload(opContext, TweetUploader.UploadPhase.values()[0]);
                }
            }

            @Override
            public void onComplete() {
                // The finished upload is reported and unregistered before resultProcessor picks
                // what runs next.
                TweetUploadController.this.onUploadFinished(upload, null);
                startNext(resultProcessor.process(upload));
            }

            @Override
            public void onError(final Throwable throwable) {
                // A rejection that is not permanent skips onUploadFinished, so its pending entry
                // stays and the tracker gets no outcome yet; a permanent one falls through to the
                // branches below.
                if (throwable instanceof TweetUploadRejectionException) {
                    final TweetUploadRejectionException rejection = CastHelper.cast(
                            throwable);
                    // A non-permanent rejection is retried from the last phase
                    if (!rejection.permanent) {
                        ErrorReporter.report(rejection);
                        TweetUploadController.this.resumeUpload(upload);
                        return;
                    }
                }
                // ToxicTweetUploadException is not passed to ErrorReporter; every other error
                // reaching this point is.
                if (!(throwable instanceof ToxicTweetUploadException)) {
                    ErrorReporter.report(throwable);
                }

                // Each remaining branch first finishes the upload with the exception:
                // cancellations also call onUploadCancelled, upload exceptions onUploadFailed, and
                // anything else is wrapped into an Exception when needed and passed to the base
                // onError.
                if (throwable instanceof CancellationException) {
                    TweetUploadController.this.onUploadFinished(upload, CastHelper.cast(throwable));
                    uploadEventHandler.onUploadCancelled(upload);
                } else if (throwable instanceof AbstractTweetUploadException) {
                    TweetUploadController.this.onUploadFinished(upload, CastHelper.cast(throwable));
                    uploadEventHandler.onUploadFailed(CastHelper.cast(throwable));
                } else {
                    TweetUploadController.this.onUploadFinished(upload,
                            throwable instanceof Exception
                                    ? (Exception) throwable : new Exception(throwable));
                    super.onError(throwable);
                }
            }
        };
    }

    @SuppressLint("DisallowedMethod")
    private void maybeShowEducation(final AudioSpaceState state,
                                    final ApiTweet tw,
                                    final MessageItem draft) {
        // Education is wanted when the feature switch is on and the current user's preference says
        // it has not been shown yet.
        final ContentStateHolder switches = FeatureSwitches.get();
        final boolean logEducation = switches.getBoolean("nudges_android_education_show",
                false) &&
                !UserPreferences.current().getBoolean("pref_did_show_education", false);
        // A nudge type must be recorded for the draft's startTime, or checkNotNull fails.
        final String scribeItem = Preconditions2.checkNotNull(state.getNudgeTypes().get(draft.startTime));
        // undoNudge is true only for an undo_nudge whose draft has a non-empty note, so an
        // undo_nudge with an empty note can still lead to education.
        final boolean undoNudge = scribeItem.equals("undo_nudge") && StringChecks.isNotEmpty(
                draft.note);


        // Education also needs a positive lastModified. The owner is read from the database on a
        // background scheduler, dropped when absent, and the event is posted on the main
        // scheduler.
        if (logEducation && draft.lastModified > 0 && !undoNudge) {
            this.disposables.add(io.reactivex.Observable.fromCallable(() -> fetchUserOptional(state))
                    .filter(NullableOptional::isPresent)
                    .map(NullableOptional::get)
                    .subscribeOn(BackgroundSchedulers.background())
                    .observeOn(UiSchedulers.main())
                    .subscribe(user -> postEvent(draft, scribeItem, user)));
        } else if (!scribeItem.equals("undo_nudge")) {
            final boolean qtReply = !state.isExcluded() &&
                    !ignoredTweetIds.contains(draft.startTime);
            UploadScribes.logNudgeOutcome(
                    tw.user.userIdentifier, scribeItem, tw.getSortIndex(),
                    qtReply);
        }
    }

    private void notifyUserTweet(final AudioSpaceState opContext, final long draftId,
                                 final UserIdentifier userIdentifier, final long selfId,
                                 final MessageItem draft) {
        // A held upload is announced only when SubscriptionFeatures allows undo for the draft.
        if (opContext.isHeld() &&
                !SubscriptionFeatures.Companion.canUndo(
                        UserPreferences.forUser(userIdentifier), draft)) {
            return;
        }
        final DatabaseHelper2 helper =
                DatabaseHelper2.forUser(userIdentifier);
        // A pending status is created only when none exists yet for this sender and draft ID; a
        // missing sender is reported and nothing is shown, and a sound-suppressed context creates
        // nothing.
        if (helper.getStatus(selfId, draftId) == null) {
            final TwitterUser user = helper.getUser(selfId);
            if (user == null) {
                ErrorReporter.report(new RuntimeException(
                        "Could not find user: " + selfId));
                return;
            }
            if (!opContext.isSoundSuppressed()) {
                SentTweetNotifier.notifySent(
                        Preconditions2.checkNotNull(helper.createPendingStatus(
                                user, draft)),
                        context);
            }
        }
    }

    /**
     * Cancels the pending upload for the upload context that corresponds to the composition with
     * the passed in ID.
     *
     * @param userIdentifier The user ID.
     * @param tweetRequestId The ID corresponding to the composition that should be cancelled.
     * @param error          Whether a missing request is reported as an error.
     * @return true if there was a pending upload to cancel.
     */
    private Boolean cancelPendingUpload(final UserIdentifier userIdentifier,
                                        final long tweetRequestId,
                                        final boolean error) throws Exception {
        findPendingUpload(userIdentifier, tweetRequestId);
        // Removal resolves batch member IDs to their batch key; onUploadCancelled fires only for
        // contexts not yet finished, but true is returned whenever an entry was removed.
        final AudioSpaceState opContext = removePendingUpload(userIdentifier, tweetRequestId);
        if (opContext != null) {
            if (!opContext.isFinished()) {
                this.uploadEventHandler.onUploadCancelled(opContext);
            }

            return true;
        }

        // With no entry, error decides whether to report, and the miss is logged for the current
        // user either way.
        if (error) {
            ErrorReporter.report(new Exception(
                    "Tweet request not found for pending tweet with draft ID: " +
                            tweetRequestId));
        }

        UploadScribes.logCancelMissing(
                UserIdentifier.getCurrent().getId(), tweetRequestId, context);
        return false;
    }

    private static NullableOptional<TwitterUser> fetchUserOptional(final AudioSpaceState state) throws Exception {
        final TwitterUser scriber = DatabaseHelper2.forUser(
                state.getOwner()).getUser(state.getOwner().getId());
        // Wrapping a null user as empty lets the stream's filter drop it, so no education event is
        // posted.
        return NullableOptional.ofNullable(scriber);
    }

    private void postEvent(final MessageItem draft, final String scribeItem, final TwitterUser user)
            throws Exception {
        // Bundles the draft, the sender and the nudge type for the ComposeLauncher.
        final DraftNudgeArgs args = new DraftNudgeArgs(draft, user, scribeItem);
        this.eventBus.launch(args);
    }

    private void addPendingUpload(final AudioSpaceState state) {
        final long userId = state.getOwner().getId();
        // A per-user map is created on the first upload registered for that user.
        if (this.pendingUploads.get(userId) == null) {
            this.pendingUploads.put(userId,
                    Collections.synchronizedMap(new HashMap<Long, AudioSpaceState>()));
        }

        // The key is resolved first, so a context whose draft ID already belongs to a stored batch
        // replaces that entry instead of adding a second one.
        final long pendingId = resolvePendingId(userId, state.getDraftId());
        this.pendingUploads.get(userId).put(pendingId, state);
    }

    private static void loadMediaCounts(final AudioSpaceState state) {
        final DraftDatabase db = DraftDatabase.getInstance(state.getOwner());
        // try-with-resources closes the draft list; an IOException is caught and ignored.
        try (ItemList4<MessageItem> drafts = db
                .getDraftsByIds(state.getDraftIds())) {
            if (!CollectionHelpers.isEmpty(drafts)) {
                // hasLastModified comes from the first draft only.
                state.hasLastModified =
                        Preconditions2.checkNotNull(drafts.get(0)).lastModified != 0;
                // Counts are added across all drafts onto the context's existing values: drafts
                // with [IMAGE, IMAGE] and [VIDEO] raise imageCount by 2 and videoCount by 1. Other
                // media types count nothing, and ownerCount grows by one per draft with an owner.
                for (final MessageItem draft : drafts) {
                    for (final DraftAttachment dm : draft.participants) {
                        switch (dm.mediaType) {
                            case IMAGE:
                                state.imageCount++;
                                break;
                            case ANIMATED_GIF:
                                state.gifCount++;
                                break;
                            case VIDEO:
                                state.videoCount++;
                                break;
                            default:
                                break;
                        }
                    }
                    if (draft.owner != null) {
                        state.ownerCount++;
                    }
                }
            } else {
                // An empty result is reported with the expected count and IDs, and the caller
                // still goes on with the upload.
                ErrorReporter.reportWithDetails(new ErrorReport(
                        new DraftLoadException(state)));
            }
        } catch (final IOException ignored) {
        }
    }

    /**
     * Returns null when the user has no pending map or nothing is stored under the resolved key.
     */
    private AudioSpaceState findPendingUpload(final UserIdentifier userIdentifier,
                                              final long tweetId) {
        final long pendingId;
        final Map<Long, AudioSpaceState> uploadMap = pendingUploads.get(
                userIdentifier.getId());
        if (uploadMap != null) {
            pendingId = resolvePendingId(userIdentifier.getId(), tweetId);
            return uploadMap.get(pendingId);
        }
        return null;
    }

    // Translates a draft ID into a pending request ID if possible, returning the
    // draft ID otherwise.
    private long resolvePendingId(final long userId, final long draftId) {
        // With a context stored under key 5 whose draft IDs are [5, 7], an ID of 7 resolves to 5,
        // an ID of 5 matches the key directly, and 9 comes back unchanged.
        final Map<Long, AudioSpaceState> userUploads = pendingUploads.get(userId);
        if (userUploads != null) {
            // Iterating a synchronized map's entry set requires holding its lock, so adds and
            // removals from other threads wait until the scan ends.
            synchronized (userUploads) {
                if (!userUploads.containsKey(draftId)) {
                    for (final Map.Entry<Long, AudioSpaceState> entry : userUploads.entrySet()) {
                        if (entry.getValue().getDraftIds().contains(draftId)) {
                            return entry.getKey();
                        }
                    }
                }
            }
        }
        return draftId;
    }

    private static class DraftLoadException extends RuntimeException {
        /**
         * The message gives the expected draft count and the IDs that yielded nothing.
         */
        DraftLoadException(final AudioSpaceState state) {
            super("Expected to load " + state.getDraftCount() + " draft(s) with id(s) "
                    + state.getDraftIds() + " but no draft(s) loaded.");
        }
    }

    /**
     * Database access for uploads, where each method checks the thread first; the constructor is
     * package-private.
     */
    public static class DraftRepository {
        DraftRepository() { }

        public MessageItem getDraft(final AudioSpaceState state)
                throws TweetUploadException {
            ThreadChecks.verifyThread();
            final MessageItem draft = DraftDatabase.getInstance(state.getOwner())
                    .getDraftById(state.getDraftId());
            // A missing draft becomes a TweetUploadException tied to the context instead of a null
            // result.
            if (draft == null) {
                throw new TweetUploadException(state,
                        "Draft Tweet not found for given ID");
            }
            return draft;
        }

        /**
         * Same lookup for any ID, used for each member of a held batch.
         */
        public MessageItem getDraftById(final AudioSpaceState state, final long id)
                throws TweetUploadException {
            ThreadChecks.verifyThread();
            final MessageItem draft = DraftDatabase.getInstance(state.getOwner())
                    .getDraftById(id);
            if (draft == null) {
                throw new TweetUploadException(state,
                        "Draft Tweet not found for given ID");
            }
            return draft;
        }

        public MessageItem saveDraft(final UserIdentifier userIdentifier, final MessageItem draft) {
            ThreadChecks.verifyThread();
            // Returns the draft as stored by updateDraftAndGet; saveDraftAndStart takes its
            // startTime from this result.
            return DraftDatabase.getInstance(userIdentifier)
                    .updateDraftAndGet(draft, 0, null);
        }
    }
}
