/*
 * Sealed hierarchy with a single case, the Default singleton.
 */
package unnamed

sealed class SealedMarker {
    object Default : SealedMarker()
}
