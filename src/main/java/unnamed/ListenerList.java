/*
 * Adds a method that calls onUpdate on every registered listener, in iteration order.
 */
package unnamed;

public class ListenerList<Item> extends ItemCollection<Item> {
    public void dispatchToListeners() {
        for (UpdateListener listener : listeners) {
            listener.onUpdate();
        }
    }
}
