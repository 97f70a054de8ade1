package unnamed;

import android.view.View;

import com.twitter.media.ui.fresco.FrescoMediaImageView;

public final class MediaImageViewProvider implements qag<FrescoMediaImageView> {

    /**
     * Static provider; passes the view found in gridItemView through zss.d.
     */
    public static FrescoMediaImageView provideMediaImageView(View gridItemView) {
        return zss.d(ViewLookup2.findMediaImageView(gridItemView));
    }
}
