/*
 * Turns cursor rows whose type column holds 47 into EventRecord builders keyed by row id. Each
 * builder gets an icon label deserialized from the row's data blob.
 */
package unnamed;

import android.database.Cursor;

public class EventRecordCursorAdapter extends RecordCursorAdapter<EventRecord, EventRecord.Builder> {
    @Override
    public boolean isMatch(Cursor cursor) {
        // Any other type value does not match.
        return cursor.getInt(CursorColumns.typeColumn) == 47;
    }

    @Override
    protected EventRecord.Builder createKey(long id) {
        return new EventRecord.Builder(id);
    }

    @Override
    protected EventRecord.Builder populate(Cursor cursor, EventRecord.Builder builder) {
        // Throws if deserializing the blob yields null, rather than setting a null icon label.
        return builder.setIconLabel(Preconditions2.checkNotNull(ByteSerializer.deserialize(cursor.getBlob(CursorColumns.dataColumn), IconLabel.serializer)));
    }
}
