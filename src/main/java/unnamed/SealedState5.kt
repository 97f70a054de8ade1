/*
 * A closed set of three singleton states: Pending, Loading, Idle.
 */
package unnamed

sealed class SealedState5 : EmptyMarker7 {
    object Pending : SealedState5()

    object Loading : SealedState5()

    object Idle : SealedState5()
}
