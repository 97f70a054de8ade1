/*
 * Dagger provision that derives TwitterMediaPlayerArgs from intent args through
 * MediaPlayerArgsModule, rejecting a null result through checkNotNullFromProvides.
 */
package unnamed;

import com.twitter.aeromod.av.video.TwitterMediaPlayerArgs;
import dagger.internal.Preconditions;

public final class MediaPlayerArgsProvider implements Provider3<TwitterMediaPlayerArgs> {
    public static TwitterMediaPlayerArgs provideMediaPlayerArgs(IntentArgs2 intentArgs) {
        return Preconditions.checkNotNullFromProvides(MediaPlayerArgsModule.fromIntentArgs(intentArgs));
    }
}
