package unnamed

import android.content.res.Resources
import android.view.View
import com.twitter.ui.components.button.legacy.TwitterButton

/**
 * Binds the texts of a prompt view.
 */
class PromptViewBinder(private val view: View) {
    private val resources: Resources = view.resources
    /**
     * Looked up at construction, so creating the binder fails if the view lacks the prompt button.
     */
    private val button: TwitterButton = view.findViewById(CardViewIds.promptButton)

    /**
     * Bind the title text to the view
     */
    fun bindTitle() {
        // The title is bound on the root view, not on a child.
        TextUtils2.bindText(view, resources.getString(CardStrings.promptTitle))
    }

    /**
     * Bind button text
     */
    fun bindButtonLabel() {
        TextUtils2.bindText(button, view.resources.getString(CardStrings.promptButtonLabel))
    }
}
