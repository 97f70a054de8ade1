package unnamed;

/** Provides a string taken from the intent arguments. */
public final class StringProvider3 implements Provider3<String> {
    /**
     * The string comes from the broadcast deeplink providers, passed through requireProvided.
     */
    public static String provide(final IntentArgs2 intentProviders) {
        return ProviderUtils3.requireProvided(BroadcastDeeplinkProviders.provideString(intentProviders));
    }
}
