/*
 * Callback that receives one media Event per call.
 */
package unnamed;

public interface EventListener5 {
    void onEvent(Event mediaEvent);
}
