package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** Helpers for the files and content uris that media comes from. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The name that the uri's provider shows for it (its display name), else the last segment of
     * its path; null when neither is known.
     */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // The provider refused or is gone: fall back to the path.
            }
        }
        return uri.getLastPathSegment();
    }
}
