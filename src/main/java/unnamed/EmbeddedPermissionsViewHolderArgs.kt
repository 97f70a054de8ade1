/*
 * Immutable value holder for the text of a permissions dialog and of a second, retargeting dialog.
 */
package unnamed

data class EmbeddedPermissionsViewHolderArgs(
    val dialogTitle: String,
    val dialogSubtitle: String,
    val dialogButtonText: String,
    val retargettingDialogTitle: String,
    val retargettingDialogSubtitleFormat: String,
    val retargettingDialogButtonText: String
)
