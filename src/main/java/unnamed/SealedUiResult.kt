/*
 * Closed result type whose only case is the EmptyUiResult singleton.
 */
package unnamed

sealed class SealedUiResult : EmptyMarker7 {
    object EmptyUiResult : SealedUiResult()
}
