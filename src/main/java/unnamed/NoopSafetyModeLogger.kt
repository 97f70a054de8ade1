/*
 * A single shared object that implements EmptyMarker and adds nothing.
 */
package unnamed

object NoopSafetyModeLogger : EmptyMarker {
}
