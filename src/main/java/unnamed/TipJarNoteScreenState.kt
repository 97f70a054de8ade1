/*
 * View state for the tip note screen; the tip starts at 0.0 and the note is empty.
 */
package unnamed

data class TipJarNoteScreenState(
    val username: String?,
    val profileImageUrl: String,
    val tipAmount: Double = 0.0,
    val note: String = ""
) : ViewState
