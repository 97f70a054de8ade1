/*
 * A closed pair of singleton states, Start and End, typed as StateMarker.
 */
package unnamed

sealed class ProgressState : StateMarker {
  object Start : ProgressState()
  object End : ProgressState()
}
