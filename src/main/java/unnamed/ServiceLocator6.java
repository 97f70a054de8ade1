/*
 * Looks up the Service from the global app graph on every call; nothing is cached.
 */
package unnamed;

public final class ServiceLocator6 {

    public static Service get() {
        return AppGraphHolder.get().getService(Service.class);
    }
}
