/*
 * Adapts a ServiceHandle to gjk by keeping it in a public final delegate field.
 */
package unnamed;

public class ServiceWrapper implements gjk {
    public final ServiceHandle delegate;

    public ServiceWrapper(ServiceHandle serviceHandle) {
        this.delegate = serviceHandle;
    }
}
