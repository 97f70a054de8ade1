/*
 * Turns cursor rows of entry type 25 into ConversationEntry builders. createItem starts a builder
 * from the entry id, and bindCursor decodes the row's entry-data blob into a CarouselPlaceholder
 * that it sets on that builder.
 */
package unnamed;

import android.database.Cursor;

public class ConversationEntryMapper2 extends EntryMapper<ConversationEntry, ConversationEntry.Builder> {
    public ConversationEntryMapper2() {
    }

    @Override
    public boolean matches(Cursor cursor) {
        return cursor.getInt(CursorColumns.ENTRY_TYPE) == 25;
    }

    @Override
    protected ConversationEntry.Builder createItem(long entryId) {
        return new ConversationEntry.Builder(entryId);
    }

    @Override
    protected ConversationEntry.Builder bindCursor(Cursor cursor, ConversationEntry.Builder builder) {
        CarouselPlaceholder carouselPlaceholder = ByteSerializer.deserialize(cursor.getBlob(CursorColumns.ENTRY_DATA), CarouselPlaceholder.DEFAULT_VALUE);
        // A null placeholder fails here instead of reaching the builder.
        Preconditions2.checkNotNull(carouselPlaceholder);
        return builder.setPlaceholder(carouselPlaceholder);
    }
}
