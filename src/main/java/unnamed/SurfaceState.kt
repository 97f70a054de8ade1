/*
 * A closed set of singleton surface states, so a when can cover them all.
 */
package unnamed

sealed class SurfaceState {
    object Idle : SurfaceState()

    object Loading : SurfaceState()

    object Empty : SurfaceState()

    object Error : SurfaceState()

    object Success : SurfaceState()

    object Hidden : SurfaceState()
}
