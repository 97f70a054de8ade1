/*
 * Closed set of composer actions; its only case carries the replacement text.
 */
package unnamed

sealed class ComposerAction {
    data class UpdateText(val newText: String) : ComposerAction()
}
