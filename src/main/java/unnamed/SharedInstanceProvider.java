/*
 * Supplies the RxJava Scheduler from SharedInstanceModule, rejecting a null result with an
 * exception.
 */
package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

public final class SharedInstanceProvider implements Provider3<Scheduler> {

	public static Scheduler provide() {
		return Preconditions.checkNotNull(SharedInstanceModule.provideInstance());
	}
}
