/*
 * Shows a dialog asking whether to mute or unmute a tweet's author, and sends the mute change when
 * the dialog reports result code -1. showDialog picks the title, message and confirm label from
 * the current muted state and routes the dialog result to onDialogResult. On -1, onDialogResult
 * builds MuteParams for the author and sends a UserRequest through the RequestDispatcher on the
 * background scheduler. It hands the outcome to a MuteResultHandler that holds the same params, a
 * content-resolver notifier and the tracker, then logs the client event.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.twitter.util.user.UserIdentifier;

public class DialogPresenter {

    private final UserIdentifier userId;
    private final Fragment presentingHostFragment;
    private final androidx.fragment.app.FragmentActivity activity;
    private final RequestDispatcher resultHandler;
    private final DatabaseHelper2 tracker;

    public DialogPresenter(UserIdentifier userId,
                           Fragment presentingHostFragment,
                           androidx.fragment.app.FragmentActivity activity,
                           RequestDispatcher resultHandler,
                           DatabaseHelper2 tracker) {
        this.userId = userId;
        this.presentingHostFragment = presentingHostFragment;
        this.activity = activity;
        this.resultHandler = resultHandler;
        this.tracker = tracker;
    }

    private void onDialogResult(Tweet2 promotedTweet,
                                boolean isMuting,
                                ClientEventLog clientEventLog,
                                Dialog dalogInterface,
                                int sDialogContentSpecificItemSelectionPosition,
                                int result) {
        // Every other result code is ignored: no request is sent and nothing is logged.
        switch (result) {
            case -1:
                // MuteParams receives the opposite of the muted state that was passed to showDialog.
                MuteParams muteParams = new MuteParams(promotedTweet.getAuthorId(), !isMuting);
                // MuteResultHandler receives the same MuteParams that were sent, so it handles the
                // outcome for that same author and target state.
                resultHandler
                        .executeForResult(new UserRequest<>(userId,
                                new MuteRequestFactory(),
                                muteParams))
                        .runOn(AppSchedulers.background())
                        .deliverTo(new MuteResultHandler(userId,
                                new UriNotifier(activity.getContentResolver()),
                                muteParams,
                                tracker));
                Analytics.log(clientEventLog);
                break;
        }
    }

    /**
     * Shows the muting dialog.
     */
    public void showDialog(Tweet2 promotedTweet, boolean isCurrentlyMuted, ClientEventLog clientEventLog) {
        // Title and message follow the state passed in, so an author who is already muted sees the
        // unmute strings.
        DialogBuilder.BaseBuilder builder = (DialogBuilder.ListDialogBuilder) new DialogBuilder
                .ListDialogBuilder(0)
                .setTitle(isCurrentlyMuted ? ActionLabelsB.UNMUTE_TITLE : ActionLabelsB.MUTE_TITLE)
                .setMessage(isCurrentlyMuted ? ActionLabelsB.UNMUTE_MESSAGE : ActionLabelsB.MUTE_MESSAGE);
        // The confirm label follows the same state, while the negative button always uses the
        // shared cancel label. The dialog is shown through the activity's support fragment
        // manager.
        int positiveLabel = isCurrentlyMuted ? ActionLabelsB.UNMUTE_CONFIRM : ActionLabelsB.MUTE_CONFIRM;
        ((DialogBuilder.ListDialogBuilder) ((DialogBuilder.ListDialogBuilder) builder.setPositiveButtonText(positiveLabel))
                .setNegativeButtonText(CommonStrings.CANCEL))
                .create()
                .setOnDialogResultListener((dialog, which, resultCode) -> onDialogResult(promotedTweet, isCurrentlyMuted, clientEventLog, dialog, which, resultCode))
                .showDialog(activity.getSupportFragmentManager());
    }
}
