/*
 * Supplies an empty package-private implementation of the listener marker interface with no state
 * or behavior.
 */
package unnamed;

final class StubListener implements ListenerMarker {

    StubListener() {
    }
}
