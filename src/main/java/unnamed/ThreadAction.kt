/*
 * Sealed thread action in which each case carries a kind; ShowSoloThread prints as
 * SHOW_SOLO_THREAD(action=...).
 */
package unnamed

sealed class ThreadAction {
    abstract val action: ThreadActionKind

    data class ShowSoloThread(override val action: ThreadActionKind) : ThreadAction() {
        override fun toString(): String {
            return "SHOW_SOLO_THREAD(action=$action)"
        }
    }
}
