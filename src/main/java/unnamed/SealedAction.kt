/*
 * A sealed action hierarchy whose only case is the singleton DefaultAction.
 */
package unnamed

sealed class SealedAction : EmptyMarker7 {
    object DefaultAction : SealedAction()
}
