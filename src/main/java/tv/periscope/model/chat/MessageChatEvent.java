/*
 * Wraps one non-null Message as a ChatEvent; equality, hash and text form all come from that
 * message.
 */
package tv.periscope.model.chat;

final class MessageChatEvent extends ChatEvent {
    private final Message message;

    MessageChatEvent(Message message) {
        if (message != null) {
            this.message = message;
            return;
        }
        throw new NullPointerException("Null message");
    }

    @Override
    public Message getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ChatEvent, not only this class, and compares just the wrapped messages.
        if (o instanceof ChatEvent) {
            return this.message.equals(((ChatEvent) o).getMessage());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Depends only on the message, which keeps it consistent with equals.
        return this.message.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "ChatEvent{message=" + this.message + "}";
    }
}
