/*
 * Routes each dialog event to the matching callback on the chat controller, one callback per event
 * type.
 */
package unnamed;

/** Handler for dialog events */
public class DialogEventHandler {

    private final PeriscopeChatController listener;

    public DialogEventHandler(PeriscopeChatController listener) {
        this.listener = listener;
    }

    public void handleDialogEvent(DialogEvent dialogEvent, EventContext dialogTag) {
        // Event types without a case here are ignored, and dialogTag is not read.
        switch(dialogEvent.getType()) {
            case OnPositiveSelected:
                listener.onPositiveSelected();
                break;
            case OnNegativeSelected:
                listener.onNegativeSelected();
                break;
            case OnNeutralSelected:
                listener.onNeutralSelected();
                break;
            case OnVoteTimeout:
                listener.onVoteTimeout();
                break;
            case OnPunishmentTimeout:
                listener.onPunishmentTimeout();
                break;
            case OnLearnAboutModeration:
                listener.onLearnAboutModeration();
                break;
        }
    }
}
