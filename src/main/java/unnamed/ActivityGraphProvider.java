/*
 * Static Dagger provider that asks BroadcastProviders for the activity host and throws if it
 * returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityGraphProvider implements Provider3<DestinationKey> {
    public static DestinationKey provide(Activity activity) {
        return Preconditions.checkNotNull(BroadcastProviders.provideActivityHost(activity));
    }
}
