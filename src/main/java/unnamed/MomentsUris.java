/*
 * Builds a content Uri for a moment by appending its numeric id to the moments base Uri.
 */
package unnamed;

import android.net.Uri;

public final class MomentsUris {


    private static final Uri baseUri = Uri.parse(TimelineEvent2.CONTENT_URI_PREFIX+"moments");

    public static Uri getMomentUri(long momentId) {
        return Uri.withAppendedPath(baseUri, String.valueOf(momentId));
    }


}
