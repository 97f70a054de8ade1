/*
 * Holds an AccessLevel and a Broadcast given at construction. Only the AccessLevel is exposed,
 * through getStore.
 */
package unnamed;

public class ConfigHolder3 implements ViewBase {

    private final AccessLevel store;
    private final Broadcast broadcast;

    public ConfigHolder3(AccessLevel store, Broadcast broadcast) {
        this.store = store;
        this.broadcast = broadcast;
    }

    public AccessLevel getStore() {
        return this.store;
    }
}
