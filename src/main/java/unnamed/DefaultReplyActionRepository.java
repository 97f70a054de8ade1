/*
 * Builds dialog listeners that turn reply menu choices into user mute, conversation mute, block,
 * unblock and report actions, and publishes the outcomes on one PublishSubject that
 * observeReplyResults exposes. Conversation mute results reach that subject by a separate path:
 * the constructor subscribes to the mute controller's event stream, maps each event to an action
 * and forwards it, and hands the subscription's dispose to completableAction. Block and unblock
 * first show a confirmation dialog, and a UserBlockRequest is enqueued only when the dialog
 * reports the positive button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;

import com.twitter.report.subsystem.ReportFlowWebViewResult;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import io.reactivex.subjects.PublishSubject;

/**
 * Default implementation of {@link ReplyActionRepository}
 */
public class DefaultReplyActionRepository implements ReplyActionRepository {

    private final androidx.fragment.app.FragmentActivity activity;
    /**
     * Shared output for every reply result; as a PublishSubject it passes a subscriber only the
     * actions emitted after that subscriber joins.
     */
    private final PublishSubject<ActionTypes.Action> resultSubject = PublishSubject.create();
    private final ConversationMuteController conversationMuteController;
    private final BoundedQueue blockManager;
    private final AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> reportLauncher;
    private final ActionLauncher userMuteController;

    public DefaultReplyActionRepository(androidx.fragment.app.FragmentActivity activity,
                              ActionLauncher userMuteController,
                              ConversationMuteController conversationMuteController,
                              BoundedQueue blockManager,
                              Navigator<?> navigator,
                              CompletableAction completableAction) {
        this.activity = activity;
        this.userMuteController = userMuteController;
        this.conversationMuteController = conversationMuteController;
        this.blockManager = blockManager;

        // Registers a result callback for the report flow, using parseReportResult to turn the
        // returned Intent into a ReportFlowWebViewResult; the REPORT menu case uses the returned
        // launcher.
        this.reportLauncher = navigator.registerForResult(ReportFlowWebViewResult.class,
                DefaultReplyActionRepository::parseReportResult);

        // Forwards conversation mute events into resultSubject; the subscription's dispose is
        // passed to completableAction.onCompleteRun, so the forwarding stops when that action
        // completes.
        completableAction.onCompleteRun(
                conversationMuteController
                        .observeMuteEvents()
                        // Translate mute events into reply results
                        .map(DefaultReplyActionRepository::mapMuteEvent)
                        .subscribe(resultSubject::onNext)::dispose);
    }


    /**
     * Binds the user and status into a dialog callback so the confirmation can build the block
     * request later.
     */
    private DialogLayoutListener createBlockListener(UserIdentifier userId, Tweet2 status) {
        return (dialog, requestCode, which) ->
                onBlockConfirmed(userId, status, dialog, requestCode, which);
    }

    private DialogLayoutListener createUnblockListener(UserIdentifier userId, Tweet2 status) {
        return (dialog, requestCode, which) ->
                onUnblockConfirmed(userId, status, dialog, requestCode, which);
    }

    private void onBlockConfirmed(UserIdentifier userId, Tweet2 status, Dialog dialog, int requestCode, int which) {
        // -1 is Android's DialogInterface.BUTTON_POSITIVE, so the negative and neutral buttons do
        // nothing.
        if (which == -1) {
            // Same request type as the unblock path, which passes 3 instead of 1 as the last
            // argument.
            UserBlockRequest request =
                    new UserBlockRequest(activity, userId, status.getRawId(), status.socialContext, 1);
            RequestDispatcher.getInstance().enqueue(request
                    .withListener(new MediaResponse2.Listener<UserBlockRequest>() {
                        @Override
                        public void onResponse(final UserBlockRequest operation) {
                            // On success the raw id is recorded in blockManager, and on failure an
                            // error message naming the status title is shown.
                            if (operation.getResult().success) {
                                blockManager.onBlocked(status.getRawId());
                            } else {
                                String message = activity.getResources().getString(ReplyStrings.block_user_failed, status.getTitle());
                                Metrics.get().show(message, 0);
                            }
                            // Runs after either outcome, so a BLOCK result is emitted whether the
                            // request succeeded or failed.
                            resultSubject.onNext(new ActionTypes.Action(ActionTypes.ActionType.BLOCK, status.getId()));
                        }

                    }));
        }
    }

    @Override
    public DialogLayoutListener buildReplyAction(UserIdentifier userId, Tweet2 status, List<Integer> validActions) {
        // The third dialog argument is read as an index into validActions, and handleMenuAction
        // maps that index to an action.
        return (dialog, layoutViewId, menuItemIndex) ->
            handleMenuAction(validActions, status, userId, dialog, layoutViewId, menuItemIndex);
    }

    @Override
    public io.reactivex.Observable<ActionTypes.Action> observeReplyResults() {
        return resultSubject;
    }

    /**
     * An index past the end of validActions is ignored and emits nothing. Each list entry is an
     * ordinal that ActionTypes.fromOrdinal turns into an ActionType.
     */
    private void handleMenuAction(List validActions, Tweet2 status, UserIdentifier actionUser, Dialog dialog, int layoutViewId, int menuItemIndex) {
        if (menuItemIndex >= validActions.size()) {
            return;
        }

        ActionTypes.ActionType actionType = ActionTypes.fromOrdinal((Integer) validActions.get(menuItemIndex));

        // Cases that return skip the shared emit at the end: conversation mute results arrive
        // through the mute-event stream, and BLOCK emits from its request callback. The user mute,
        // UNBLOCK, REPORT and default cases emit at once, before any dialog or launched flow
        // finishes.
        switch (actionType) {
            case MUTE_USER:
                userMuteController.setUserMuted(status.getOriginalId(), true, status.socialContext);
                break;
            case UNMUTE_USER:
                userMuteController.setUserMuted(status.getOriginalId(), false, status.socialContext);
                break;
            case MUTE_CONVO:
                conversationMuteController.mute(activity, status);
                return; // We don't need a result action. That will be flow from the mute controller
            case UNMUTE_CONVO:
                conversationMuteController.unmute(activity, status);
                return; // We don't need a result action. That will be flow from the mute controller
            case BLOCK:
                ConfirmationDialogs2.showDialogWithCallback(
                        activity,
                        Preconditions2.defaultIfNull(status.getDisplayName(), ""), -1, activity.getSupportFragmentManager(), createBlockListener(actionUser, status));
                return;
            case UNBLOCK:
                ConfirmationDialogs2.showRetryDialogWithCallback(
                        activity,
                        status.getDisplayName(), -1, activity.getSupportFragmentManager(), createUnblockListener(actionUser, status));
                break;
            case REPORT:
                reportLauncher.launch(new ActivityResultKey()
                        .setTweet(status));
                break;
            default:
                break;
        }

        // Example: with validActions holding the ordinals of BLOCK and REPORT, index 1 launches
        // the report flow and then emits REPORT with status.getId().
        resultSubject.onNext(new ActionTypes.Action(actionType, status.getId()));
    }

    /**
     * Mirrors onBlockConfirmed but emits nothing from the response, because handleMenuAction
     * already emitted UNBLOCK when the menu item was picked.
     */
    private void onUnblockConfirmed(UserIdentifier userId, Tweet2 status, Dialog dialog, int requestCode, int which) {
        if (which == -1) {
            final UserBlockRequest unblockOperation =
                    new UserBlockRequest(activity, userId, status.getRawId(), status.socialContext, 3);
            RequestDispatcher.getInstance().enqueue(unblockOperation.withListener(new MediaResponse2.Listener<UserBlockRequest>() {
                @Override
                public void onResponse(final UserBlockRequest operation) {
                    if (operation.getResult().success) {
                        blockManager.onUnblocked(status.getRawId());
                    } else {
                        String message = activity.getResources().getString(ReplyStrings.unblock_user_failed, status.getTitle());
                        Metrics.get().show(message, 0);
                    }
                }
            }));
        }
    }

    /**
     * Parser given to registerForResult; it decodes the Intent's extras into the report result
     * type.
     */
    private static ReportFlowWebViewResult parseReportResult(Intent intent) {
        return ArgsDecoder.decode(intent.getExtras(), ReportFlowWebViewResult.class);
    }

    /**
     * MUTE and UNMUTE map to the matching conversation action types, and any other action maps to
     * NONE with the same id, so each event yields exactly one result.
     */
    private static ActionTypes.Action mapMuteEvent(ConversationMuteController.MuteEvent event) throws Exception{
        if (event.action == ConversationMuteController.MuteAction.MUTE) {
            return new ActionTypes.Action(ActionTypes.ActionType.MUTE_CONVO, event.id);
        }
        else if (event.action == ConversationMuteController.MuteAction.UNMUTE) {
            return new ActionTypes.Action(ActionTypes.ActionType.UNMUTE_CONVO, event.id);
        }
        else {
            return new ActionTypes.Action(ActionTypes.ActionType.NONE, event.id);
        }
    }

}
