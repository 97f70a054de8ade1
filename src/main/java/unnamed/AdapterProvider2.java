package unnamed;

import dagger.internal.Preconditions;

public final class AdapterProvider2 implements Provider3<TopArticlesIntent> {
    /**
     * Returns the factory's intent through Preconditions.checkNotNull and keeps no state.
     */
    public static TopArticlesIntent create(IntentArgs2 intentArgs) {
        return Preconditions.checkNotNull(TopArticlesIntentFactory.create(intentArgs));
    }
}
