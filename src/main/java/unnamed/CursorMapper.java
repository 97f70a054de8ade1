/*
 * Turns media cursor rows into StoredMedia builders. matches accepts only rows whose type column
 * equals 21, newBuilder starts a builder from the row id, and populate deserializes the payload
 * blob into a rendition list. That list is passed through checkNotNull before it is set on the
 * builder.
 */
package unnamed;

import android.database.Cursor;

public class CursorMapper extends CursorEntityMapper<StoredMedia, StoredMedia.Builder> {
    private static final int VIDEO_MEDIA_TYPE = 21;

    @Override
    public boolean matches(Cursor cursor) {
        int mediaType = cursor.getInt(CursorColumns.TYPE);
        return mediaType == VIDEO_MEDIA_TYPE;
    }

    @Override
    protected StoredMedia.Builder newBuilder(long id) { return new StoredMedia.Builder(id); }

    @Override
    protected StoredMedia.Builder populate(Cursor cursor, StoredMedia.Builder builder) {
        byte[] awsVideoRenditions = cursor.getBlob(CursorColumns.PAYLOAD);
        RenditionList videoRenditions = BlobSerializer.fromBytes(awsVideoRenditions, RenditionList.SERIALIZER);
        Preconditions2.checkNotNull(videoRenditions);
        return builder.setRenditions(videoRenditions);
    }
}
