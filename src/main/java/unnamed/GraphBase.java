/*
 * Resolves instances through the subclass's providers: get returns null when no provider exists,
 * while getSet calls its provider without a null check.
 */
package unnamed;

import java.util.Set;

@SuppressWarnings("rawtypes")
abstract class GraphBase implements DependencyContainer {

	@Override
	public <T> T get(Class<T> cls) {
		final InstanceProvider p = getProvider(cls);
		return p == null ? null : (T) p.get();
	}

	@Override
	public <T> Set<T> getSet(Class<T> cls) {
		return (Set<T>) getSetProvider(cls).get();
	}
}
