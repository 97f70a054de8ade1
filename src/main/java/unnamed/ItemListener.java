/*
 * Callback that receives one EventDispatcher3 change event per accept call.
 */
package unnamed;

public interface ItemListener {
    void accept(EventDispatcher3 changeEvent);
}
