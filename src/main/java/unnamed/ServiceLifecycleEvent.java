/*
 * Lifecycle event types for bind, unbind and destroy.
 */
package unnamed;

public enum ServiceLifecycleEvent implements LifecycleEventType {
    ON_BIND,
    ON_UNBIND,
    ON_DESTROY;

    private ServiceLifecycleEvent() {
    }
}
