package unnamed;

public final class SharedInstanceProvider implements Provider3<uby> {

	public static uby provide() {
		// The module's shared instance goes through checkNotNull before it is returned.
		return ProviderUtils3.checkNotNull(SharedInstanceModule.provideInstance());
	}
}
