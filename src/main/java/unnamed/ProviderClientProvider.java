/*
 * Builds a ProviderClient from the given context through ProviderClientModule.create;
 * Preconditions.checkNotNull throws if that returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for {@link ProviderClient}
 */
public final class ProviderClientProvider implements Provider<ProviderClient> {

	public static ProviderClient provideProviderClient(final Context context) {
		return Preconditions.checkNotNull(ProviderClientModule.create(context));
	}
}
