/*
 * Creates an AuthSettingsHolder by passing a ThreadReaderHeaderFactory proxy to that type's
 * companion create method.
 */
package unnamed;

public final class ClientFactory {
    public static AuthSettingsHolder create() {
        return ThreadReaderHeaderFactory.Companion.create(ProxyFactory.createProxy(ThreadReaderHeaderFactory.class));
    }
}
