/*
 * Builds the menu callbacks by passing the result sink to NftDetailProvider, and throws when that
 * call yields null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ActivityMenuCallbacksProvider implements Provider3<ActivityMenuCallbacks> {

	public static ActivityMenuCallbacks provide(ResultSink resultSink) {
		return Preconditions.checkNotNull(NftDetailProvider.provideNftDetailArgs(resultSink));
	}
}
