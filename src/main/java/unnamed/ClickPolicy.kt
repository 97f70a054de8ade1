/*
 * Sealed click policy with a NoClick singleton variant.
 */
package unnamed

sealed class ClickPolicy : EmptyMarker7 {
    object NoClick : ClickPolicy()
}
