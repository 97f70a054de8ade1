/*
 * Supplies a new ThumbnailCache each time it is asked: get() forwards to the static newInstance(),
 * which needs no dependencies and simply calls the constructor.
 */
package tv.periscope.android.ui.broadcast.replay.thumbnails.model;

import unnamed.Provider3;
import unnamed.ThumbnailCache;

public final class ThumbnailRepository_Factory implements Provider3<ThumbnailCache> {
    public static ThumbnailCache newInstance() {
        return new ThumbnailCache();
    }

    @Override
    public ThumbnailCache get() {
        return newInstance();
    }
}
