/*
 * Builds an NftAvatarLogger from the given analytics and activity through NftAvatarLoggerModule,
 * throwing if the module returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityObjectProvider implements Provider3<NftAvatarLogger> {

    public static NftAvatarLogger provide(Analytics analytics, Activity activity) {
        return Preconditions.checkNotNull(NftAvatarLoggerModule.provideNftAvatarLogger(analytics, activity));
    }
}
