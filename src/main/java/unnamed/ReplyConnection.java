/*
 * Immutable timeline content that links a tweet id to a reason and metadata. Equality covers all
 * three fields, and the serializer writes them in a fixed order.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

/**
 * Represents a reply connection.
 */
public class ReplyConnection implements TimelineContent {

    public static final Serializer2<ReplyConnection> SERIALIZER = new ReplyConnectionSerializer();
    /**
     * Built from the two disconnected-reply type names given here.
     */
    public static final Set<String> disconnectedReplyTypes = SetBuilder.of(
                    "DisconnectedRepliesAncestor", new String[]{"DisconnectedRepliesDescendant"});

    public final String tweetId;
    public final TweetDraft reason;
    public final TweetTombstone metadata;

    public ReplyConnection(String tweetId, TweetDraft reason, TweetTombstone metadata) {
        this.tweetId = tweetId;
        this.reason = reason;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ReplyConnection)) {
            return false;
        }

        ReplyConnection other = (ReplyConnection) o;
        // True only when tweetId, reason and metadata all match; the first mismatch short-circuits
        // to false.
        return  !ObjectUtils.areEqual(tweetId, other.tweetId) ||
                        !ObjectUtils.areEqual(reason, other.reason) ||
                        !ObjectUtils.areEqual(metadata, other.metadata) ? false : true;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(tweetId, reason, metadata);
    }

    private static class ReplyConnectionSerializer extends ObjectSerializer2<ReplyConnection> {
        @Override
        protected ReplyConnection deserialize(Input input, int rev)
                        throws IOException, ClassNotFoundException {
            // The argument order must mirror serialize: tweetId, then reason, then metadata.
            // Reason and metadata use the nullable read.
            return new ReplyConnection(
                            input.readString(),
                            input.readNullableObject(TweetDraft.SERIALIZER),
                            input.readNullableObject(TweetTombstone.SERIALIZER));
        }

        @Override
        protected void serialize(Output output, ReplyConnection object) throws IOException {
            output.writeString(object.tweetId);
            output.writeObject(object.reason, TweetDraft.SERIALIZER);
            output.writeObject(object.metadata, TweetTombstone.SERIALIZER);
        }
    }
}
