/*
 * A type marker that exposes child nodes and a factory for typed ObservableStore references.
 */
package unnamed;

import java.util.Collection;

public interface TypeNode extends TypeMarker {
	Collection<TypeNode> getChildren();

	<G> ObservableStore<G> createTypedRef();
}
