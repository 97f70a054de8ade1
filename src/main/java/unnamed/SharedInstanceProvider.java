package unnamed;

import io.reactivex.Scheduler;

public final class SharedInstanceProvider implements Provider3<Scheduler> {

	public static Scheduler provide() {
		// The module's shared instance goes through checkNotNull before it is returned.
		return ProviderUtils3.checkNotNull(SharedInstanceModule.provideInstance());
	}
}
