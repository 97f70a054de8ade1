/*
 * Conversation event saying that a conversation has been read up to lastReadEventId; it carries
 * its own event id and a date. The constructor fills every field and only then asks EventValidator
 * to accept the whole object. If the validator refuses, the constructor throws
 * IllegalArgumentException("Failed requirement."). equals, hashCode and toString all cover the
 * same four fields.
 */
package unnamed;

import com.twitter.model.dm.ConversationId;

public final class MarkConversationReadEvent implements ConversationEvent {
    public final long eventId;
    @NonNullType
    public final ConversationId conversationId;
    public final long date;
    public final long lastReadEventId;

    public MarkConversationReadEvent(final long eventId, @NonNullType final ConversationId conversationId, final long date, final long lastReadEventId) {
        this.eventId = eventId;
        this.conversationId = conversationId;
        this.date = date;
        this.lastReadEventId = lastReadEventId;
        // Validation runs after the assignments because isValid receives this and reads the
        // finished fields. A rejected event is never returned to the caller.
        if (!EventValidator.isValid(this)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @NonNullType
    @Override
    public final ConversationId getConversationId() {
        return this.conversationId;
    }

    @Override
    public final long getDate() {
        return this.date;
    }

    @Override
    public final boolean equals(@NullableType Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarkConversationReadEvent)) {
            return false;
        }
        MarkConversationReadEvent markConversationReadEvent = (MarkConversationReadEvent) o;
        return this.eventId == markConversationReadEvent.eventId && RuntimeChecks.areEqual(this.conversationId, markConversationReadEvent.conversationId) && this.date == markConversationReadEvent.date && this.lastReadEventId == markConversationReadEvent.lastReadEventId;
    }

    @Override
    public final long getId() {
        return this.eventId;
    }

    @Override
    public final int hashCode() {
        // Feeds eventId * 31, then conversationId, then date through the combine helpers with
        // factor 31, and adds the hash of lastReadEventId last. Every field used here is also
        // compared in equals.
        return Long.hashCode(this.lastReadEventId) + LongHashing.combine(this.date, ObjectHashing.combine(this.conversationId, Long.hashCode(this.eventId) * 31, 31), 31);
    }

    @Override
    @NonNullType
    public final String toString() {
        return "MarkConversationReadEvent(id=" + this.eventId + ", conversationId=" + this.conversationId + ", date=" + this.date + ", lastReadEventId=" + this.lastReadEventId + ")";
    }
}
