/*
 * Holds the current id choice, a conversation id and two flags, and passes them as four arguments
 * to ComposerActions on each composer outcome. The constructor wires every input. Presenter
 * success events trigger a reset and cancel events a conditional retry. Scrub positions update
 * conversationId. Composer stream results map to posted or dismiss, and activity results map to
 * success or cancel. The public onIdSelected, onIdChosen and onReplyId record an id before they
 * report it. ComposerActions.initialize runs only on the first surface attach.
 */
package unnamed;

import android.app.Activity;

import com.twitter.navigation.composer.ComposerContentViewResult;

public class ComposerResultController implements SurfaceListener {

    private final SharePresenter composerState;
    private final ShareMenuController composerEvents;
    private final ComposerActions composerActions;
    private final StreamEvents streamEvents;
    private final SettingsSource settingsSource;
    /**
     * Guards onSurfaceAttached so that initialize runs once per controller, even across repeated
     * attaches.
     */
    private boolean hasInitialized;
    /**
     * Holds -1 when the last recorded id was null and that id otherwise; resetFlags leaves it
     * unchanged.
     */
    private long selectedId;
    /**
     * Taken from the first element of each scrub position pair; stays 0 until one arrives.
     */
    private long conversationId;
    /**
     * True once any id has been recorded since the last reset; maybeRetry acts only while this is
     * false.
     */
    private boolean hasSelection;
    private boolean hasValue;


    public ComposerResultController(SharePresenter composerState,
                                    ShareMenuController menuState,
                                    ComposerActions actionController,
                                    StreamEvents eventStream,
                                    SettingsSource retryCache,
                                    EventSource<ActivityResult> resultsRequest) {
        this.composerState = composerState;
        this.composerEvents = menuState;
        this.composerActions = actionController;
        this.streamEvents = eventStream;
        this.settingsSource = retryCache;
        observeState();
        observeEvents(resultsRequest);
        resetFlags();
    }

    private void observeEvents(EventSource<ActivityResult> resultsRequest) {
        streamEvents.getEvents().subscribe(this::onComposerResult);
        ActivityResultObservers.observeActivityResult(resultsRequest, 2, this::onResultCode);
    }

    private void observeState() {
        composerState.getSuccessEvents().subscribe(this::onFirstEvent);
        composerState.getCancelEvents().subscribe(this::onSecondEvent);
        composerEvents.getScrubPositions().subscribe(this::onIdUpdate);
    }

    /**
     * A Success whose value is not posted does nothing, and any non-Success result counts as a
     * dismissal. The value is cast to ComposerContentViewResult, so any other type throws
     * ClassCastException.
     */
    private void onComposerResult(Result3 result) throws Exception {
        if (result instanceof Result3.Success) {
            if (((ComposerContentViewResult) ((Result3.Success) result).getValue()).isTweetPosted()) {
                handleTweetPosted();
            }
        } else {
            handleDismiss();
        }
    }

    /**
     * Result codes other than RESULT_OK and RESULT_CANCELED are ignored.
     */
    private void onResultCode(ActivityResult event) {
        int code = event.getResultCode();
        if (code == Activity.RESULT_OK) {
            handleSuccess();
        } else if (code == Activity.RESULT_CANCELED) {
            handleCancel();
        }
    }

    private void onFirstEvent(ConstantFunction event) throws Exception {
        resetAndRefresh();
    }

    private void onSecondEvent(ConstantFunction event) throws Exception {
        maybeRetry();
    }

    private void onIdUpdate(SafePair pair) throws Exception {
        // Unboxing the cast Long throws NullPointerException if the pair's first element is null.
        this.conversationId = (Long) pair.getFirst();
    }

    private void resetFlags() {
        hasSelection = false;
        hasValue = false;
    }

    @Override
    public void onSurfaceAttached(SurfaceController surfaceController) {
        if (!hasInitialized) {
            // isEnabled is read only at the first attach, so later changes never reach initialize.
            final boolean attached = settingsSource.isEnabled();
            composerActions.initialize(true, attached);
            hasInitialized = true;
        }
    }

    @Override
    public void onSurfaceDetached(SurfaceController surfaceController) {
        //no op
    }

    /**
     * Example: onIdSelected(null) sets hasValue to false and selectedId to -1, then calls
     * select(true, false, conversationId, -1). onIdSelected(7L) calls select(true, true,
     * conversationId, 7).
     */
    public void onIdSelected(Long id) {
        this.hasValue = id != null;
        hasSelection = true;
        this.selectedId = id == null ? -1 : id;
        composerActions.select(true, hasValue, conversationId, this.selectedId);

    }

    public void onIdChosen(Long id) {
        this.hasValue = id != null;
        hasSelection = true;
        this.selectedId = id == null ? -1 : id;
        composerActions.choose(true, hasValue, conversationId, this.selectedId);
    }

    public void handleSuccess() {
        composerActions.success(hasSelection, hasValue, conversationId, selectedId);
    }

    public void handleCancel() {
        composerActions.cancel(hasSelection, hasValue, conversationId, selectedId);
    }

    public void handleTweetPosted() {
        composerActions.tweetPosted(hasSelection, hasValue, conversationId, selectedId);
    }

    public void handleDismiss() {
        composerActions.dismiss(hasSelection, hasValue, conversationId, selectedId);
    }

    public void onReplyId(Long id) {
        this.hasValue = id != null;
        hasSelection = true;
        this.selectedId = id == null ? -1 : id;
        composerActions.reply(true, hasValue, conversationId, selectedId);
    }

    public void maybeRetry() {
        if (!hasSelection) {
            composerActions.retry(false, hasValue, conversationId, selectedId);
        }
    }

    /**
     * The flags are cleared first, so reset always receives false, false along with the last
     * conversationId and selectedId.
     */
    public void resetAndRefresh() {
        resetFlags();
        composerActions.reset(hasSelection, hasValue, conversationId, selectedId);
    }

}
