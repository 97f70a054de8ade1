package unnamed;

public final class RetainedObjectProvider2 implements Provider3<RetainedFeature> {
    /**
     * The retained feature is passed through checkNotNull before it is returned.
     */
    public static RetainedFeature provide(UserIdentityStream twitterSchemaRepository) {
        return ProviderUtils3.checkNotNull(FeatureProvider2.provide(twitterSchemaRepository));
    }
}
