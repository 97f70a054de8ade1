/*
 * Sealed event type whose only case is the singleton SpacesSealedEventObject.
 */
package unnamed

sealed class SpacesSealedEvent:EmptyMarker7{
  object SpacesSealedEventObject: SpacesSealedEvent()
}
