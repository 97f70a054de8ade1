/*
 * Turns ChatMessageListener callbacks into events: each callback wraps its arguments in its own
 * event object and passes it to eventBus.dispatch. The class keeps no state beyond the dispatcher,
 * does no filtering and returns nothing, so each listener call results in exactly one dispatch,
 * made on the caller's thread.
 */
package unnamed;

import java.util.List;

import tv.periscope.model.chat.Message;

public class ChatEventForwarder implements ChatMessageListener {

    private final FilterBuilder eventBus;

    public ChatEventForwarder(FilterBuilder eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void updateMessageVisibility(Message message, boolean isQuickAction) {
        eventBus.dispatch(new MessageVisibilityEvent(message, isQuickAction));
    }

    @Override
    public void onMessageTapped(Message messge) {
        eventBus.dispatch(new MessageTapEvent(messge));
    }

    @Override
    public void onMessageLongPressed(Message message) {
        eventBus.dispatch(new MessageLongPressEvent(message));
    }

    @Override
    public void onMessageDismissed(Message value) {
        eventBus.dispatch(new MessageDismissEvent(value));
    }

    @Override
    public void onTextSubmitted(String message) {
        eventBus.dispatch(new TextSubmitEvent(message));
    }

    @Override
    public void onMessageCopied(Message value) {
        eventBus.dispatch(new MessageCopyEvent(value));
    }

    @Override
    public void setMessageSelected(Message message, boolean selected) {
        // A selection change is sent as a MessageFlagEvent carrying the selected boolean.
        eventBus.dispatch(new MessageFlagEvent(message, selected));
    }

    @Override
    public void setMessageHighlighted(Message message, boolean highlighted) {
        eventBus.dispatch(new MessageHighlightEvent(message, highlighted));
    }

    @Override
    public void showMessages(List<? extends NumericValue> messages) {
        // The list is passed on as given; this method makes no copy.
        eventBus.dispatch(new MessagesShowEvent(messages));
    }
}
