/*
 * Supplies the PlayableContentArgs that PlayableContentModule builds from the intent arguments,
 * with Dagger's checkNotNull rejecting a null result.
 */
package unnamed;

import com.twitter.revenue.api.PlayableContentArgs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayableContentArgsProvider implements Provider<PlayableContentArgs> {

    public static PlayableContentArgs provide(IntentArgs2 intentArgs) {
        return Preconditions.checkNotNull(PlayableContentModule.provideArgs(intentArgs));
    }
}
