/*
 * Provides a ResourceProvider for a FragmentActivity from TweetViewBindings.createFragmentBinder
 * and passes it through Dagger's checkNotNullFromProvides, which rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements InstanceFactory<ResourceProvider> {
	public static ResourceProvider create(androidx.fragment.app.FragmentActivity host) {
		ResourceProvider resourceProviderCreateFragmentBinder = TweetViewBindings.createFragmentBinder(host);
		return Preconditions.checkNotNullFromProvides(resourceProviderCreateFragmentBinder);
	}
}
