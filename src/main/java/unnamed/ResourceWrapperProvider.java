/*
 * Provides a KeyboardVisibilityState made by PrivateTweetBannerFacade from an activity and its
 * resources; Dagger's checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class ResourceWrapperProvider implements Provider3<KeyboardVisibilityState> {
    public static KeyboardVisibilityState provideResourceWrapper(Activity activity, Resources resources) {
        return Preconditions.checkNotNullFromProvides(
                PrivateTweetBannerFacade.createBannerDelegate(activity, resources)
        );
    }
}
