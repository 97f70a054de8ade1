package unnamed;

import dagger.internal.Preconditions;

public final class ObjectProvider3 implements Provider3<Lazy<Object>> {
	/**
	 * Static factory. The lazy object passes through Preconditions.checkNotNullFromProvides.
	 */
	public static Lazy<Object> create(ObjectArgs objectArgs) {
		return Preconditions.checkNotNullFromProvides(ObjectBindings.provideObject(objectArgs));
	}
}
