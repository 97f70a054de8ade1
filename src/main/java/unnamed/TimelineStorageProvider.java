/*
 * Supplies the idea manager from its module's factory method and rejects a null result with
 * Dagger's check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineStorageProvider implements Provider<IdeaManager> {

    public static IdeaManager provide() {
        return Preconditions.checkNotNull(IdeaManagerModule.provideIdeaManager());
    }
}
