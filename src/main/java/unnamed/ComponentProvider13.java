package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the {@link IntentFactory2}.
 */
public final class ComponentProvider13 implements Factory<IntentFactory2> {

	/**
	 * Builds the intent factory from the user awareness, intent provider and config, then passes
	 * it through Preconditions.checkNotNullFromProvides.
	 */
	public static IntentFactory2 provide(SoftUserAware userAware, Provider<DirectMessageIntentProvider> intentProvider, Provider<DirectMessageConfig> config) {
		return Preconditions.checkNotNullFromProvides(IntentFactoryModule.create(userAware, intentProvider, config));
	}

}
