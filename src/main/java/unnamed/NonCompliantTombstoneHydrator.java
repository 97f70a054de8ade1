package unnamed;

import android.database.Cursor;

/**
 * {@link TweetHydrator} hydrator that assumes {@link TombstoneInfo} was persisted along with the promoted
 * non-compliant tombstone tweet. It hydrates any promoted tweet using the delegate and
 * then sets the non-compliant specific fields that are not derived from an existing
 * promoted tweet.
 */
public class NonCompliantTombstoneHydrator extends CursorHydrator<PromotedTweet, PromotedTweet.Builder> {
    private final TweetHydrator delegate;

    public NonCompliantTombstoneHydrator(TweetHydrator delegate) {
        this.delegate = delegate;
    }

    /**
     * True only for a NonCompliant tombstone whose item content exists and has at least one
     * position after the start. For example, start 3 and end 4 passes, while start 4 and end 4
     * fails.
     */
    private boolean isNonCompliant(Cursor cursor, TombstoneInfo replyConnection) {
        if (replyConnection != null && "NonCompliant".equals(replyConnection.type)) {
            ItemContent itemContent = getItemContent(cursor);
            // at least one entity must follow the non-compliant one
            return itemContent != null ? itemContent.startPosition + 1 <=
                    itemContent.endPosition : false;
        }
        return false;
    }

    @Override
    public boolean canHydrate(Cursor cursor) {
        // Only rows with type 4 are considered. For those rows the DATA blob is deserialized as
        // TombstoneInfo.
        if (cursor.getInt(CursorColumns.TYPE) == 4) {
            return isNonCompliant(cursor,
                    ByteSerializer.deserialize(cursor.getBlob(CursorColumns.DATA), TombstoneInfo.SERIALIZER));
        }
        return false;
    }

    @Override
    protected PromotedTweet.Builder createBuilder(long j) {
        return new PromotedTweet.Builder(j);
    }

    @Override
    protected PromotedTweet.Builder hydrate(Cursor cursor, PromotedTweet.Builder builder) {
        TombstoneInfo replyConnection =
                ByteSerializer.deserialize(cursor.getBlob(CursorColumns.DATA),
                TombstoneInfo.SERIALIZER);
        ItemContent itemContent = getItemContent(cursor);
        boolean isNonCompliant = isNonCompliant(cursor, replyConnection);
        // hydrate repeats the canHydrate check and throws when it fails, so it should only be
        // reached after canHydrate returned true.
        if (!isNonCompliant) {
            throw new IllegalStateException(
                    "NonCompliantTombstoneTweet hydration is incomplete, entity info: " +
                            "startPosition=" + Preconditions2.checkNotNull(itemContent).startPosition + ", " +
                            "endPosition=" + itemContent.endPosition);
        }
        // Get a Cursor based on a PromotedTweet assuming the non-compliant
        // entity does not exist. Then, offset the cursor past the existing
        // non-compliant entity so that the entities are properly hydrated.
        Cursor newCursor = CursorHydrator.copyCursor(cursor);
        // The copy is moved, not the passed cursor, so the delegate starts reading one row past
        // startPosition.
        newCursor.moveToPosition(Preconditions2.checkNotNull(itemContent).startPosition + 1);
        // The offset of 1 is stored on the builder before the delegate runs.
        itemContent = new ItemContent.Builder(itemContent).setOffset(1).build();
        builder.setItemContent(itemContent);
        // The tombstone fields are set after the delegate, so they replace any values it set for
        // those fields.
        builder = delegate.hydrate(newCursor, builder);
        // Set non-compliant specific fields.
        ((PromotedTweet.Builder) builder.setTombstoneReason(Preconditions2.checkNotNull(replyConnection).reason))
                .setTombstoneType("NonCompliant");

        return builder;
    }
}
