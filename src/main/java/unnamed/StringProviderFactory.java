package unnamed;

import dagger.internal.Preconditions;

public final class StringProviderFactory implements Provider2<String> {

    /**
     * Static entry point that wraps the default strings in a provider.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(DefaultStrings.get());
    }
}
