/*
 * Fills the card's description and action button labels from string resources. The description
 * setter writes to the root view it was given. Both button setters write to the same action
 * button, so whichever runs last decides its label.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import com.twitter.ui.components.button.legacy.TwitterButton

class ActionButtonsBinder(private val view: View) {
    private val resources: Resources
    private val actionButton: TwitterButton
    
    init {
        resources = view.resources
        actionButton = view.findViewById(CardViewIds.actionButton)
    }
    
    fun setDescriptionText() = TextUtils2.setText(view, resources.getString(CardStrings.description))
    
    fun setPrimaryButtonText() = TextUtils2.setText(actionButton, view.resources.getString(CardStrings.primaryButtonText))
    
    fun setSecondaryButtonText() = TextUtils2.setText(actionButton, view.resources.getString(CardStrings.secondaryButtonText))
}
