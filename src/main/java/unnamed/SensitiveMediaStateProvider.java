/*
 * Provides SensitiveMediaState from the release scope, the action checker and a flag. It throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SensitiveMediaStateProvider implements Provider3<SensitiveMediaState> {
    public static SensitiveMediaState provide(final ReleaseScope releaseScope, final TweetActionChecker tweetActionChecker, final boolean b) {
        return Preconditions.checkNotNull(ViewModule.provideSensitiveMediaState(releaseScope, tweetActionChecker, b));
    }
}
