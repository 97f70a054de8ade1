/*
 * View state with three cases: Active and Inactive carry text, a MediaKind and a button flag,
 * while Hidden carries nothing.
 */
package unnamed

sealed interface VibeStatus : ViewState2 {
    data class Active(
        val text: String,
        val vibeVerb: MediaKind = MediaKind.Descending,
        val shouldShowSetStatusButton: Boolean = true
    ) : VibeStatus

    /**
     * Same fields as Active; only the button flag's default differs, false here instead of true.
     */
    data class Inactive(
        val text: String,
        val vibeVerb: MediaKind = MediaKind.Descending,
        val shouldShowSetStatusButton: Boolean = false
    ) : VibeStatus

    object Hidden : VibeStatus
}
