package unnamed;

public final class AdapterProvider2 implements Provider3<TopArticlesIntent> {
    /**
     * Returns the factory's intent through ProviderUtils3.wrap and keeps no state.
     */
    public static TopArticlesIntent create(IntentArgs2 intentArgs) {
        return ProviderUtils3.wrap(TopArticlesIntentFactory.create(intentArgs));
    }
}
