/*
 * Sealed sync states; only Data carries a payload, which stays null until code inside Data sets
 * it.
 */
package unnamed

sealed class SyncAction : EmptyMarker {
    object Empty : SyncAction()

    class Data protected constructor() : SyncAction() {
        var value: SyncData? = null
            private set
    }

    object Idle : SyncAction()

    object Dismissed : SyncAction()
}
