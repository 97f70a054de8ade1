package unnamed;

public final class IntentArgsStateProvider implements Provider3<IntentArgsState> {

	/**
	 * The module's state goes through checkNotNull before it is returned.
	 */
	public static IntentArgsState provide(IntentArgs2 intentArgs2) {
		return ProviderUtils3.checkNotNull(IntentArgsStateModule.provideState(intentArgs2));
	}
}
