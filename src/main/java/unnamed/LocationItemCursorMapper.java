/*
 * Turns cursor rows whose TYPE column equals 34 into LocationItem objects. canHandle selects the
 * rows, createBuilder starts a builder from the row id, and populate deserializes the DATA blob
 * with ScoreEvent2.SERIALIZER into the location.
 */
package unnamed;

import android.database.Cursor;

public class LocationItemCursorMapper extends CursorItemMapper<LocationItem, LocationItem.LocationItemBuilder> {
    @Override
    public boolean canHandle(Cursor cursor) {
        return cursor.getInt(CursorColumns.TYPE) == 34;
    }

    @Override
    protected LocationItem.LocationItemBuilder createBuilder(long id) {
        return new LocationItem.LocationItemBuilder(id);
    }

    @Override
    protected LocationItem.LocationItemBuilder populate(Cursor cursor, LocationItem.LocationItemBuilder builder) {
        return builder.setLocation(ByteSerializer.deserialize(cursor.getBlob(CursorColumns.DATA), ScoreEvent2.SERIALIZER));
    }
}
