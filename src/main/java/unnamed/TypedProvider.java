package unnamed;

import javax.inject.Provider;

/**
 * Marker subtype of Provider that adds no members.
 */
public interface TypedProvider<T> extends Provider<T> {
}
