/*
 * Static entry point that passes the realm to StoreFactoryImpl.create and returns its
 * ListPageEvent source.
 */
package unnamed;

public final class StoreFactory2 {
    public static EventSource<ListPageEvent> create(cv50<Object> realm) {
        return StoreFactoryImpl.create(realm);
    }
}
