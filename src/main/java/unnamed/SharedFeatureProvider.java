package unnamed;

/**
 * Provides the shared feature binding.
 */
public final class SharedFeatureProvider implements Factory<ComponentBinding<?, ?>> {
	public static ComponentBinding<?, ?> provideFeature() {
		// A null binding is rejected rather than provided.
		return Preconditions.checkNotNullFromProvides(TweetViewBindings.createBinding());
	}
}
