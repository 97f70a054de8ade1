/*
 * Supplies the FrescoMediaImageView that ViewLookup2 finds inside a grid item view for dependency
 * injection. A null lookup result fails Dagger's provision null check.
 */
package unnamed;

import android.view.View;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MediaImageViewProvider implements Factory<FrescoMediaImageView> {

    /**
     * Static provider; passes the view found in gridItemView through Preconditions.checkNotNullFromProvides.
     */
    public static FrescoMediaImageView provideMediaImageView(View gridItemView) {
        return Preconditions.checkNotNullFromProvides(ViewLookup2.findMediaImageView(gridItemView));
    }
}
