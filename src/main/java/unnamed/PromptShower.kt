/*
 * Presents the held ConversationLabelDialog through the held FragmentManager on each showPrompt
 * call.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class PromptShower(private val prompt: ConversationLabelDialog, private val fragmentManager: FragmentManager) {
    fun showPrompt() {
        prompt.present(fragmentManager)
    }
}
