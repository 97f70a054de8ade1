package unnamed;

public final class WeaverFeaturesProvider implements Provider3<WeaverFeatures> {
    /**
     * Passes WeaverFeaturesModule's value through ProviderUtils3.requireNonNull before returning
     * it.
     */
    public static WeaverFeatures provideWeaverFeatures() {
        return ProviderUtils3.requireNonNull(WeaverFeaturesModule.provideWeaverFeatures());
    }
}
