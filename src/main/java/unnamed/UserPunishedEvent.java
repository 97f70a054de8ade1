/*
 * Handles chat messages that carry a conviction type. isEligible accepts a message whose
 * conviction type is replacing when the top of the pending stack holds a replaceable item. handle
 * then pops that pending message, sends a punish signal naming its sender, and queues the new
 * message for display.
 */
package unnamed;

import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public class UserPunishedEvent extends ChatEventHandler {
    public UserPunishedEvent(String str, ChatSignalSender signalSender, ChatMessageDisplay messageDisplay, PendingStack pendingStack) {
        super(str, signalSender, messageDisplay, pendingStack);
    }

    private void sendPunishment() {
        ChatMessageHolder e = pendingStack.peek();
        // Nothing is popped or sent when the stack is empty or its top entry holds no message.
        if (e == null || e.message == null) {
            return;
        }
        pendingStack.pop();
        signalSender.send("punish-" + e.message.getSenderName());
    }

    @Override
    public boolean isEligible(Message message) {
        ChatMessageHolder e = pendingStack.peek();
        MessageType.SentenceType c1 = message.getConvictionType();
        return c1 != null && MessageType.SentenceType.isReplacing(c1) && e != null && MessageType.SentenceType.isReplaceable(e.itemType);
    }

    @Override
    public void handle(Message message) {
        MessageType.SentenceType c1 = message.getConvictionType();
        if (c1 == null) {
            return;
        }
        sendPunishment();
        messageDisplay.enqueue(new ChatMessageHolder(message, c1, 0));
        messageDisplay.refresh();
    }

    @Override
    public String getEventName() {
        return "UserPunished";
    }
}
