/*
 * Supplies TweetsAndRepliesArgs to Dagger from IntentArgs2. A null from the provider method fails
 * with a NullPointerException instead of being injected.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProviderFactory7 implements Factory<TweetsAndRepliesArgs> {
    /**
     * Returns the args from SearchResultFactory.create, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TweetsAndRepliesArgs create(IntentArgs2 intentArgs2) {
        return Preconditions.checkNotNullFromProvides(SearchResultFactory.create(intentArgs2));
    }
}
