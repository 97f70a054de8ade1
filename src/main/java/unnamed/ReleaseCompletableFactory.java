/*
 * Factory whose static provide method derives a ReleaseCompletable from a scoped presenter
 * provider, and throws when the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReleaseCompletableFactory implements Provider<ReleaseCompletable> {

    public static ReleaseCompletable provide(ScopedPresenterProvider input) {
        return Preconditions.checkNotNullFromProvides(ReleaseCompletableProvider.forInput(input));
    }
}
