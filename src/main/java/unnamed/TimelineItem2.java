package unnamed;

import androidx.annotation.Nullable;

/**
 * A row of a DM conversation's list: one conversation entry with its row id, its entry id, its time,
 * the name of its sender and whether the conversation is a group. The item binders of the DM thread
 * read it; the conversation entries query reads it from the database.
 */
public class TimelineItem2 {
    private final long id;
    private final long entryId;
    private final long timestamp;
    private final ConversationEntry<?> entry;
    @Nullable
    private final String senderName;
    private final boolean group;

    public TimelineItem2(long id, long entryId, long timestamp, ConversationEntry<?> entry,
            @Nullable String senderName, boolean group) {
        this.id = id;
        this.entryId = entryId;
        this.timestamp = timestamp;
        this.entry = entry;
        this.senderName = senderName;
        this.group = group;
    }

    public long getId() {
        return id;
    }

    public long getEntryId() {
        return entryId;
    }

    public long entryId() {
        return entryId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ConversationEntry<?> getEntry() {
        return entry;
    }

    public ConversationEntry<?> entry() {
        return entry;
    }

    public ConversationEntry<?> getEntity() {
        return entry;
    }

    public ConversationEntry<?> getContent() {
        return entry;
    }

    @Nullable
    public String getSenderName() {
        return senderName;
    }

    @Nullable
    public String senderName() {
        return senderName;
    }

    /** The sender's name, as the accessibility text of a message reads it. */
    @Nullable
    public String getDetails() {
        return senderName;
    }

    public boolean isGroup() {
        return group;
    }
}
