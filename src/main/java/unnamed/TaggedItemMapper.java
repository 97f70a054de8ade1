/*
 * Maps a cursor row to an engagement item that wraps an inner timeline item. Row matching and
 * reading the inner item are delegated to the inner mapper. The label comes from a string column,
 * while source, enabled flag and action counts are decoded from blob columns.
 */
package unnamed;

import android.database.Cursor;

import java.util.Map;

public class TaggedItemMapper extends BaseCursorMapper<EngagementItem,
        EngagementItem.Builder> {

    private final TimelineItemMapper inner;

    public TaggedItemMapper(TimelineItemMapper inner) {
        this.inner = inner;
    }

    @Override
    public boolean matches(Cursor cursor) {
        return inner.matches(cursor);
    }

    @Override
    protected EngagementItem.Builder createEmpty(long id) {
        return new EngagementItem.Builder(id);
    }

    @Override
    protected EngagementItem.Builder mapCursor(Cursor cursor, EngagementItem.Builder builder) {
        SourceInfo source = BlobDecoder.decode(cursor.getBlob(TimelineColumns.SOURCE), SourceInfo.SERIALIZER);
        // If the enabled blob decodes to null, the value defaults to false.
        boolean enabled = Preconditions2.orDefault((Boolean) BlobDecoder.decode(cursor.getBlob(TimelineColumns.ENABLED), DisplayTypeSerializer.BOOLEAN), Boolean.FALSE).booleanValue();
        Map primitiveCounts = BlobDecoder.decode(cursor.getBlob(TimelineColumns.ACTION_COUNTS),
                CollectionSerializers.forMap(DisplayTypeSerializer.STRING, DisplayTypeSerializer.LONG));
        Map counts = null;
        if (primitiveCounts != null) {
            // Count keys stored as strings are converted with UserActionKind.valueOf. If the
            // counts blob decodes to null, counts stays null.
            counts = MapTransforms.mapKeys(primitiveCounts, UserAction.Count.UserActionKind::valueOf);
        }
        return builder
                .setLabel(cursor.getString(TimelineColumns.LABEL))
                .setItem(inner.readItem(cursor))
                .setSource(SourceConverter.toSource(source))
                .setEnabled(enabled)
                .setCounts(counts);
    }
}
