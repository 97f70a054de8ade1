/*
 * Holds one shared anonymous key; every getEmptyKey call returns that same object.
 */
package unnamed;

public final class ObjectKeys {
    private static final KeyRegistry.Key<Object> emptyKey = new KeyRegistry.Key<Object>() {
    };

    public static final KeyRegistry.Key<Object> getEmptyKey() {
        return emptyKey;
    }
}
