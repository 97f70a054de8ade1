/*
 * Sealed action type whose one case shows a tombstone item.
 */
package unnamed

internal sealed class TombstoneAction : EmptyMarker18 {
    data class Show(val tombstoneItem: TombstoneItem) : TombstoneAction()
}
