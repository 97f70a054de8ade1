/*
 * Sealed result hierarchy in which Empty is a singleton case carrying no data.
 */
package unnamed

sealed class SealedResult2 {
    object Empty : SealedResult2()
}
