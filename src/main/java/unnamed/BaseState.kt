/*
 * Sealed root of a state hierarchy, and every subclass is also a StateMarker.
 */
package unnamed

sealed class BaseState : StateMarker
