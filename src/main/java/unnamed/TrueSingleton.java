/*
 * A resolver whose evaluate always returns true, shared through INSTANCE and handed back by its
 * Provider serializer.
 */
package unnamed;

import javax.inject.Provider;

public class TrueSingleton extends StringResolver {

	private TrueSingleton() {

	}

	@Override
	public boolean evaluate() {
		return true;
	}

	public static final TrueSingleton INSTANCE = new TrueSingleton();

	/**
	 * Equality is by class alone, and hashCode is constant to match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		return o != null && getClass() == o.getClass();
	}

	@Override
	public int hashCode() {
		return 0;
	}

	static class Provider extends SingletonSerializer<TrueSingleton> {
		@Override
		protected TrueSingleton getSingleton() {
			return INSTANCE;
		}
	}
}
