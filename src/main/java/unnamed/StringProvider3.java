package unnamed;

import dagger.internal.Preconditions;

/** Provides a string taken from the intent arguments. */
public final class StringProvider3 implements Provider3<String> {
    /**
     * The string comes from the broadcast deeplink providers, passed through requireProvided.
     */
    public static String provide(final IntentArgs2 intentProviders) {
        return Preconditions.checkNotNullFromProvides(BroadcastDeeplinkProviders.provideString(intentProviders));
    }
}
