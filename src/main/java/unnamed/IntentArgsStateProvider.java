/*
 * Derives the intent arguments state from IntentArgs2 through IntentArgsStateModule, and throws if
 * the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class IntentArgsStateProvider implements Provider3<IntentArgsState> {

	public static IntentArgsState provide(IntentArgs2 intentArgs2) {
		return Preconditions.checkNotNull(IntentArgsStateModule.provideState(intentArgs2));
	}
}
