/*
 * Declares a reporter class implementing EmptyMarker18 with no members.
 */
package unnamed

class NoopDataReporter : EmptyMarker18
