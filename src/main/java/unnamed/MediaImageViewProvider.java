package unnamed;

import android.view.View;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import dagger.internal.Preconditions;

public final class MediaImageViewProvider implements qag<FrescoMediaImageView> {

    /**
     * Static provider; passes the view found in gridItemView through Preconditions.checkNotNullFromProvides.
     */
    public static FrescoMediaImageView provideMediaImageView(View gridItemView) {
        return Preconditions.checkNotNullFromProvides(ViewLookup2.findMediaImageView(gridItemView));
    }
}
