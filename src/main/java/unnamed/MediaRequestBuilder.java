/*
 * Fluent builder: each setter returns the builder, and build returns an AnimatableTouchHandler.
 */
package unnamed;

import android.net.Uri;

public interface MediaRequestBuilder
{
    MediaRequestBuilder setMediaSource(final AnimatableTouchHandler animatableMediaView);
    MediaRequestBuilder setMediaUri(final Uri localUri);
    AnimatableTouchHandler build();
}
