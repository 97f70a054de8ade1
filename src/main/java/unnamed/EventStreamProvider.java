/*
 * Delegates to StreamSourceImpl.create() to supply a Relay of TwitterUser values.
 */
package unnamed;

public final class EventStreamProvider {
    public static Relay<TwitterUser> provideEventStream() {
        return StreamSourceImpl.create();
    }
}
