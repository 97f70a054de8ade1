/*
 * Supplies an AspectRatioFrameLayout built by MediaLayoutModule from an anchor view and image
 * options, throwing through Dagger's checkNotNull if the module returns null.
 */
package unnamed;

import android.view.View;

import com.twitter.media.ui.image.AspectRatioFrameLayout;
import dagger.internal.Preconditions;

public final class AspectRatioLayoutProvider implements Provider3<AspectRatioFrameLayout> {

    public static AspectRatioFrameLayout provideAspectRatioLayout(View anchorView, ImageRequestOptions options) {
        return Preconditions.checkNotNull(MediaLayoutModule.createAspectRatioLayout(anchorView, options));
    }
}
