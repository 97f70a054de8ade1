/*
 * Exposes EventBus3's shared instance through a static accessor.
 */
package unnamed;

public final class Registry {

    public static EventBus3 getEventBus() {
        return EventBus3.getInstance();
    }
}
