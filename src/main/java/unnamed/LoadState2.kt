/*
 * Two-state load status, Idle or Loading; an exhaustive when needs no else branch.
 */
package unnamed

sealed class LoadState2 {
    object Idle : LoadState2()
    object Loading : LoadState2()
}
