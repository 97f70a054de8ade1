/*
 * Fetches the ServiceComponent from the application graph held by AppGraphHolder.
 */
package unnamed;

public final class ServiceLocator4 {
    public static ServiceComponent getService() {
        return AppGraphHolder.get().getComponent(ServiceComponent.class);
    }
}
