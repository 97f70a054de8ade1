/*
 * Models one direct-message conversation as an immutable value made by its Builder and stored
 * through InboxItemSerializer. The builder collects fields, reports itself invalid without a
 * conversation id, and its createInstance hands it to the private constructor, which copies the
 * participant list and derives users from it. The serializer writes the fields in declaration
 * order and reads them back in that same order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A conversation as the direct-message inbox lists it: its id, its participants (and their users), whether it
 * is a group, its title (and the one that a member gave it), when it was last active, and whether it is muted.
 */
public class InboxItem2 {
    public static final Serializer<InboxItem2, Builder> SERIALIZER = new InboxItemSerializer();
    public final String conversationId;
    public final List<Participant> participants;
    /** The participants' users, in the participants' order. */
    public final List<TwitterUser> users;
    public final boolean isGroup;
    public final String title;
    public final String userProvidedTitle;
    public final long timestamp;
    public final boolean isMuted;

    private InboxItem2(Builder builder) {
        this.conversationId = builder.conversationId;
        // Copied and wrapped, so later changes to the list given to the builder do not reach this
        // conversation.
        this.participants = Collections.unmodifiableList(new ArrayList<>(builder.participants));
        final List<TwitterUser> users = new ArrayList<>();
        // Participants with no user are skipped, so users can be shorter than participants and
        // indexes need not match: three participants with a null middle user give two users.
        for (Participant participant : participants) {
            if (participant.user != null) {
                users.add(participant.user);
            }
        }
        this.users = Collections.unmodifiableList(users);
        this.isGroup = builder.isGroup;
        this.title = builder.title;
        this.userProvidedTitle = builder.userProvidedTitle;
        this.timestamp = builder.timestamp;
        this.isMuted = builder.isMuted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InboxItem2)) {
            return false;
        }
        InboxItem2 other = (InboxItem2) o;
        // users is not compared because it follows from participants, which are.
        return isGroup == other.isGroup && timestamp == other.timestamp && isMuted == other.isMuted
                && ObjectUtils.equal(conversationId, other.conversationId)
                && participants.equals(other.participants) && ObjectUtils.equal(title, other.title)
                && ObjectUtils.equal(userProvidedTitle, other.userProvidedTitle);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal conversations hash alike.
        return ObjectUtils.hash(conversationId, participants, isGroup, title, userProvidedTitle, timestamp, isMuted);
    }

    /** Builds a conversation; conversationId must be set. The short setter names hand on to the set ones. */
    public static final class Builder extends ObjectBuilder<InboxItem2> {
        String conversationId;
        /**
         * Starts empty rather than null, so building without participants gives an empty list and
         * the constructor's copy has a list to read.
         */
        List<Participant> participants = Collections.emptyList();
        boolean isGroup;
        String title;
        String userProvidedTitle;
        long timestamp;
        boolean isMuted;

        public Builder() {
        }

        public Builder(InboxItem2 item) {
            conversationId = item.conversationId;
            // Reuses the item's read-only list; building copies it again, so the new conversation
            // never shares a list with this builder. users is not carried over, since building
            // derives it anew.
            participants = item.participants;
            isGroup = item.isGroup;
            title = item.title;
            userProvidedTitle = item.userProvidedTitle;
            timestamp = item.timestamp;
            isMuted = item.isMuted;
        }

        @Override
        public boolean isValidBase() {
            // Adds the conversation-id test to the parent's validity checks, so a builder whose id
            // fails it is not valid.
            return super.isValidBase() && !StringUtilsKt.isNullOrEmpty(conversationId);
        }

        @Override
        protected InboxItem2 createInstance() {
            return new InboxItem2(this);
        }

        public Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder conversationId(String conversationId) {
            return setConversationId(conversationId);
        }

        /** A null list counts as empty. */
        public Builder setParticipants(List<Participant> participants) {
            this.participants = participants != null ? participants : Collections.emptyList();
            return this;
        }

        public Builder participants(List<Participant> participants) {
            return setParticipants(participants);
        }

        public Builder setGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        public Builder group(boolean isGroup) {
            return setGroup(isGroup);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUserProvidedTitle(String userProvidedTitle) {
            this.userProvidedTitle = userProvidedTitle;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setMuted(boolean isMuted) {
            this.isMuted = isMuted;
            return this;
        }
    }

    /** The fields in the order of the class; the participants as a list, each with its user. */
    private static class InboxItemSerializer extends Serializer<InboxItem2, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Reads in exactly the order writeFields writes; reordering one side alone would shift
            // every later field of stored items.
            builder.setConversationId(input.readString())
                    .setParticipants(input.readObject(CollectionSerializers.listSerializer(Participant.SERIALIZER)))
                    .setGroup(input.readBoolean()).setTitle(input.readString())
                    .setUserProvidedTitle(input.readString()).setTimestamp(input.readLong())
                    .setMuted(input.readBoolean());
        }

        @Override
        protected void writeFields(Output output, InboxItem2 item) throws IOException {
            output.writeString(item.conversationId)
                    .writeObject(item.participants, CollectionSerializers.listSerializer(Participant.SERIALIZER))
                    .writeBoolean(item.isGroup).writeString(item.title).writeString(item.userProvidedTitle)
                    .writeLong(item.timestamp).writeBoolean(item.isMuted);
        }
    }
}
