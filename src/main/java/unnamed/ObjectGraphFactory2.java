/*
 * Singleton factory that resolves a HandlerBinding from the given graph and wraps it, with
 * HandlerType.class, in a new registry entry.
 */
package unnamed;

public final class ObjectGraphFactory2 implements Factory3 {
    public static final ObjectGraphFactory2 INSTANCE = new ObjectGraphFactory2();

    private ObjectGraphFactory2() {
    }

    @Override
    public final Object create(DependencyGraph graph) {
        HandlerRegistry2.RegistryEntry entry = new HandlerRegistry2.RegistryEntry(HandlerType.class, graph.resolve(HandlerBinding.class));
        return entry;
    }
}
