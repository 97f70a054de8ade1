/*
 * Supplies the retained feature that FeatureProvider2 builds from the user identity stream, and
 * checkNotNull rejects null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RetainedObjectProvider2 implements Provider3<RetainedFeature> {
    public static RetainedFeature provide(UserIdentityStream twitterSchemaRepository) {
        return Preconditions.checkNotNull(FeatureProvider2.provide(twitterSchemaRepository));
    }
}
