package unnamed;

import android.content.Context;

/**
 * Provider for {@link ProviderClient}
 */
public final class ProviderClientProvider implements Provider2<ProviderClient> {

	public static ProviderClient provideProviderClient(final Context context) {
		// Asks ProviderClientModule for a client for this context on each call.
		return ProviderUtils.checkNotNull(ProviderClientModule.create(context));
	}
}
