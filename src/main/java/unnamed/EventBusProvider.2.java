/*
 * Supplies the default EventBus3 by calling Registry.create on every request.
 */
package unnamed;

public final class EventBusProvider {
    public static EventBus3 getDefault() {
        return Registry.create();
    }
}
