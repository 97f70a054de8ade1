/*
 * Supplies the FeatureSource that FeatureGraphModule builds from a scope and config, and throws
 * instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FeatureProvider implements Provider3<FeatureSource> {
	public static FeatureSource provide(FeatureScope scope, SearchChannelsConfig config) {
		return Preconditions.<FeatureSource>checkNotNull(FeatureGraphModule.provide(scope, config));
	}
}
