/*
 * Supplies the view binding made by TweetViewBindings and passes it through the non-null check for
 * provided values.
 */
package unnamed;

/**
 * Provides the shared feature binding.
 */
public final class SharedFeatureProvider implements Factory<ViewBinder7<?, ?>> {
	public static ViewBinder7<?, ?> provideFeature() {
		return Preconditions.checkNotNullFromProvides(TweetViewBindings.createBinding());
	}
}
