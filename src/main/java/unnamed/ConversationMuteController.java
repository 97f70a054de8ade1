/*
 * Mutes and unmutes a tweet's conversation through a StatusRequestSender and reports each outcome
 * as an in-app message and a MuteEvent. The public mute and unmute methods log a scribe event and
 * then start a request. The request's callback holds the activity only through a WeakReference.
 * The result handlers show a success message, optionally with undo, or a failure resource, then
 * push a MuteEvent to the stream returned by getEvents. Mute may first show a one-time
 * confirmation prompt, whose positive button re-enters the mute path with confirmation off. Undo
 * actions run the opposite operation with undo disabled, so an undo never offers another undo.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.twitter.util.user.UserIdentifier;

import java.lang.ref.WeakReference;

/**
 * Instances keep no per-request state; each request carries its activity, tweet and undo flag in
 * its callback closure.
 */
public class ConversationMuteController {

    /**
     * An event that fires on completion of mute or unmute
     */
    public static class MuteEvent {
        public final MuteAction action;
        public final long conversationId;

        public MuteEvent(final long conversationId, final MuteAction action) {
            this.conversationId = conversationId;
            this.action = action;
        }
    }

    /**
     * The action that was performed
     */
    public enum MuteAction {
        MUTE,
        UNMUTE;
    }

    /**
     * Sends the mute and unmute requests; the public constructor builds it from the Context.
     */
    private final StatusRequestSender sender;
    /**
     * Stream behind getEvents; each handled result whose activity is still alive pushes one
     * MuteEvent here.
     */
    private final EventStream<MuteEvent> eventSubject = EventStream.create();
    /**
     * Receives success messages through onEvent and failure string resources through onIndex.
     */
    private final InAppMessageListener listener;
    /**
     * Used both for scribe event names and for the mute confirmation prompt.
     */
    private final ScribeAssociation2 scribeAssociation;

    public ConversationMuteController(Context context, InAppMessageListener listener, ScribeAssociation2 scribeAssociation) {
        this(new StatusRequestSender(context), listener, scribeAssociation);
    }

    private ConversationMuteController(StatusRequestSender sender, InAppMessageListener listener, ScribeAssociation2 scribeAssociation) {
        this.sender = sender;
        this.listener = listener;
        this.scribeAssociation = scribeAssociation;
    }

    /**
     * Called when a mute request finishes. On success a message is shown, with an undo action
     * when {@code undo} is set.
     */
    private void onMuteResult(final WeakReference<FragmentActivity> ref, boolean undo, Tweet2 tweet, boolean success) {
        // If the activity was collected while the request ran, the method stops here, so no
        // message is shown and no MuteEvent is emitted.
        FragmentActivity activity = ref.get();
        if (activity == null) {
            return;
        }

        if (success) {
            SystemInAppMessageData.Builder elem = new SystemInAppMessageData.Builder()
                    .setTextRes(PositiveLabelRes.muteSuccess)
                    .setIconIdentifier(42)
                    .setDuration(MessagePresenter.Timeout.Medium.INSTANCE)
                    .setScribeElement("conversation_muted");
            // Undo is offered only for user-started mutes; mutes started by an undo pass false, so
            // the chain ends after one step.
            if (undo) {
                elem.setButtonTextRes(CommonStrings.undo,
                        (view) -> onUndoMuteClicked(activity, tweet, view));
            }
            listener.onEvent(elem.build());
        } else {
            listener.onIndex(PositiveLabelRes.muteFailure);
        }

        // Pushed after both success and failure, carrying the tweet id and MUTE.
        eventSubject.onNext(new MuteEvent(tweet.getId(), MuteAction.MUTE));
    }

    /**
     * Undoing a mute unmutes with showUndo false, so the resulting message has no undo button.
     */
    private void onUndoMuteClicked(FragmentActivity activity, Tweet2 tweet, View v) {
        unmuteConversation(activity, tweet, false);
    }

    /**
     * Called when an unmute request finishes. On success a message is shown, with an undo action
     * when {@code undo} is set.
     */
    private void onUnmuteResult(final WeakReference<FragmentActivity> ref, boolean undo, Tweet2 tweet, boolean success) {
        FragmentActivity activity = ref.get();
        // Same early return as the mute path: a collected activity suppresses both the message and
        // the event.
        if (activity == null) {
            return;
        }

        if (success) {
            SystemInAppMessageData.Builder elem = new SystemInAppMessageData.Builder()
                    .setTextRes(PositiveLabelRes.unmuteSuccess)
                    .setIconIdentifier(8)
                    .setDuration(MessagePresenter.Timeout.Medium.INSTANCE)
                    .setScribeElement("conversation_unmuted");
            if (undo) {
                elem.setButtonTextRes(CommonStrings.undo,
                        (view) -> onUndoUnmuteClicked(activity, tweet, view));
            }
            listener.onEvent(elem.build());
        } else {
            listener.onIndex(PositiveLabelRes.unmuteFailure);
        }

        // As with mute, UNMUTE is emitted after either outcome.
        eventSubject.onNext(new MuteEvent(tweet.getId(), MuteAction.UNMUTE));
    }

    /**
     * Undoing an unmute re-mutes without an undo button and without the confirmation prompt.
     */
    private void onUndoUnmuteClicked(FragmentActivity activity, Tweet2 tweet, View v) {
        muteConversation(activity, tweet, false, false);
    }

    private void onMuteDialogResult(FragmentActivity activity, Tweet2 tweet, Dialog dialog,
            int which, int num) {
        // Only the positive button mutes, with undo offered and confirmation skipped so the prompt
        // does not appear again; any other button leaves the conversation as it is.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            muteConversation(activity, tweet, true, false);
        }
    }

    /**
     * Mutes the conversation of the tweet, first asking for confirmation when {@code checkConfirm} is set.
     */
    private void muteConversation(final FragmentActivity c, final Tweet2 tweet, boolean showUndo, boolean checkConfirm) {
        // promptBeforeMute returns true when it shows the dialog; the mute then waits for
        // onMuteDialogResult instead of running now.
        if (checkConfirm && promptBeforeMute(c, tweet, tweet.getSourceText())) {
            return;
        }
        // The scribe event is logged before the request is sent, so it is recorded even when the
        // request fails.
        logScribe(tweet, "mute_conversation");
        // The weak reference keeps the pending request from holding the activity alive; the result
        // handler checks it before touching UI.
        final WeakReference<FragmentActivity> ref = new WeakReference<FragmentActivity>(c);
        sender.fetchFirstPage(tweet.getCreatedAtMillis(), tweet.getLikedCount(),
                (boolean success) -> onMuteResult(ref, showUndo, tweet, success));
    }

    /**
     * Entry point for a user-started mute: offers undo and may ask for confirmation first.
     */
    public void mute(final FragmentActivity c, final Tweet2 tweet) {
        muteConversation(c, tweet, true, true);
    }

    /**
     * Callers subscribe here to learn when a mute or unmute result was handled.
     */
    public io.reactivex.Observable<MuteEvent> getEvents() {
        return eventSubject;
    }

    /**
     * Builds the event name from the scribe association, the tweet's source text, an empty
     * component and the given section. Account taxonomy details are attached to the item only when
     * the tweet has a place.
     */
    private void logScribe(Tweet2 tweet, String section) {
        String from = tweet.getSourceText();
        ScribeItem items = new ScribeItem();
        if (tweet.getPlace() != null) {
            items.accountTaxonomyDetails = new AccountTaxonomyScribeDetails(tweet.getPlace().details.getValue());
        }
        Analytics.log(((ClientEventLog) new ClientEventLog(UserIdentifier.getCurrent())
                .setEventName(ClientEventLog.buildEventName(scribeAssociation, from, "", section))).addItem(items));
    }

    /**
     * Shows the first-time mute confirmation prompt
     */
    private boolean promptBeforeMute(final FragmentActivity c, final Tweet2 tweet, String text) {
        // The prompt state is kept per current user under the mute_conversation_prompt key.
        OneOffPref oneOffPrefs = OneOffPref.forUser("mute_conversation_prompt", UserIdentifier.getCurrent());
        // When shouldShow is false, false is returned and the caller mutes at once.
        if (oneOffPrefs.shouldShow()) {
            DialogHelper.showMutePrompt(c.getSupportFragmentManager(), text, scribeAssociation,
                    (Dialog dialog, int requestCode, int which) -> onMuteDialogResult(c, tweet, dialog, which, requestCode)
            );
            return true;
        }
        return false;
    }

    /**
     * Unmute never asks for confirmation and offers undo.
     */
    public void unmute(final FragmentActivity c, final Tweet2 tweet) {
        unmuteConversation(c, tweet, true);
    }

    private void unmuteConversation(final FragmentActivity c, final Tweet2 tweet, boolean showUndo) {
        // The result reaches onUnmuteResult through a weak activity reference, as on the mute
        // path.
        logScribe(tweet, "unmute_conversation");
        final WeakReference<FragmentActivity> ref = new WeakReference<FragmentActivity>(c);
        sender.fetchSecondPage(tweet.getCreatedAtMillis(), tweet.getLikedCount(),
                (boolean success) -> onUnmuteResult(ref, showUndo, tweet, success));
    }
}
