/*
 * Declares a single-method callback that receives one CallbackEvent per call.
 */
package unnamed;

public interface EventCallback3 {
    void onEvent(CallbackEvent event);
}
