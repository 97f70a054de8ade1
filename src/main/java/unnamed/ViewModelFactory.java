/*
 * Assembles a thumbnail scrub controller. A single ScrubberViewImpl wraps the view and is shared
 * by the thumbnails component and the controller, together with the playlist loader and a new
 * RangeCalculator.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ViewModelFactory
{
    public ThumbnailScrubController create(final View view, final ImageUrlLoader imageUrlLoader, final Context context, final ReplayThumbnailPlaylistLoader replayThumbnailPlaylistLoader) {
        final ScrubberViewImpl transformMatrix = new ScrubberViewImpl(view);
        return new ThumbnailScrubController(new ThumbnailsComponentFactory().createThumbnailsComponent(imageUrlLoader, context, transformMatrix), transformMatrix, replayThumbnailPlaylistLoader, new RangeCalculator());
    }
}
