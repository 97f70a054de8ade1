/*
 * Binds a ThumbnailPlaylistItem to a View: bindThumbnail forwards its arguments unchanged to
 * applyThumbnail.
 */
package unnamed;

import android.view.View;

import tv.periscope.android.api.ThumbnailPlaylistItem;

public final class ThumbnailViewBinder {
    static {
        // Reading INSTANCE means that initializing this binder class also initializes
        // ThumbnailBinderDefaults.
        ThumbnailBinderDefaults instance = ThumbnailBinderDefaults.INSTANCE;
    }

    public static void bindThumbnail(View view, ThumbnailPlaylistItem thumbnailPlaylistItem) {
        ThumbnailViewBinder.applyThumbnail(view, thumbnailPlaylistItem);
    }

    public static void applyThumbnail(View view, ThumbnailPlaylistItem thumbnailPlaylistItem) {
    }
}
