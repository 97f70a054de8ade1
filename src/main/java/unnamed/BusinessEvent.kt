/*
 * Defines a closed set of events: objects carry no data, while data classes carry the clicked
 * contact type, the entered text or the chosen list item.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.listselection.BusinessListSelectionData

sealed class BusinessEvent : EmptyMarker7 {
    object Dismiss : BusinessEvent()

    object Cancel : BusinessEvent()
    object Confirm : BusinessEvent()
    object Done : BusinessEvent()
    object Skip : BusinessEvent()
    data class ContactMethodClicked(val contactType: CallSmsType) : BusinessEvent()
    object Submit : BusinessEvent()
    /**
     * Carries both the input type and the raw text, so one event class serves every text field.
     */
    data class TextEntered(val type: BusinessInputTextType, val inputTextEntered: String) : BusinessEvent()
    data class ListSelectionFinished(val selectedItem: BusinessListSelectionData) : BusinessEvent()
}
