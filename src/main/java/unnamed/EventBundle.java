/*
 * Pairs an event source with its bundle metadata through two getters.
 */
package unnamed;

public interface EventBundle {
    EventSource getEvents();
    
    BundleMetadata getMetadata();
}
