/*
 * Single-method interface for objects that can supply a Broadcaster.
 */
package unnamed;

public interface BroadcasterHolder {
    Broadcaster getBroadcaster();
}
