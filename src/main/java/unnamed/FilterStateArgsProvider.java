/*
 * Builds FilterStateArgs from intent args through DmInboxGraphProvider and throws if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FilterStateArgsProvider implements Provider3<FilterStateArgs> {

    public static FilterStateArgs create(IntentArgs2 intent) {

        return Preconditions.checkNotNullFromProvides(DmInboxGraphProvider.provideInboxGraph(intent));
    }
}
