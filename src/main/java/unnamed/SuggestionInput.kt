/*
 * Declares a suggestion listener that also exposes its edit text and recipient search, both
 * nullable, and can hide suggestions.
 */
package unnamed

import com.twitter.ui.autocomplete.SuggestionController
import com.twitter.ui.autocomplete.SuggestionEditText

interface SuggestionInput : SuggestionController.Listener<String, Suggestion> {
    fun getSuggestionEditText(): SuggestionEditText<String, Suggestion>?
    fun getSuggestionProvider(): RecipientSearch?
    fun hideSuggestions()
}
