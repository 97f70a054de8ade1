/*
 * Queries external-storage images with the gallery columns and no selection, ordered newest taken
 * first, with content observing turned off.
 */
package unnamed;

import android.content.Context;
import android.provider.MediaStore;

public class RecentImagesLoader extends MediaCursorLoader {
    public RecentImagesLoader(Context context) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryProjection.COLUMNS, null, null, "datetaken DESC");
        setContentObserving(false);
    }
}
