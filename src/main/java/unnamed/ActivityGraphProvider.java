package unnamed;

import android.app.Activity;

public final class ActivityGraphProvider implements Provider3<DestinationKey> {
    /**
     * Returns the activity host key built from the activity after the not-null check.
     */
    public static DestinationKey provide(Activity activity) {
        return ProviderUtils3.checkNotNull(BroadcastProviders.provideActivityHost(activity));
    }
}
