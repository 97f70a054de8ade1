/*
 * A stateless singleton factory that builds a HandlerRegistry2 from the set of RegistryEntry
 * values held in a request store.
 */
package unnamed;

public final class HandlerRegistryFactory implements Factory3 {
    public static final HandlerRegistryFactory INSTANCE = new HandlerRegistryFactory();

    private HandlerRegistryFactory() {
    }

    @Override
    public final Object create(RequestStore requestStore) {
        return new HandlerRegistry2(requestStore.setOf(HandlerRegistry2.RegistryEntry.class));
    }
}
