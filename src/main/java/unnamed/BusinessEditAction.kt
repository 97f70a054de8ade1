/*
 * Lists every action the business edit screen can emit: nine payload-free singletons for buttons
 * and lifecycle events, and two data classes that carry input. Because the class is sealed, a when
 * over it can be checked for exhaustiveness.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.listselection.BusinessListSelectionData

sealed class BusinessEditAction : EmptyMarker7 {

    object ReloadAction : BusinessEditAction()

    object DoneAction : BusinessEditAction()

    object SaveAction : BusinessEditAction()

    object CancelAction : BusinessEditAction()

    object DismissAction : BusinessEditAction()

    object ClearAction : BusinessEditAction()

    object RetryAction : BusinessEditAction()

    object ErrorAction : BusinessEditAction()

    object ResetAction : BusinessEditAction()

    data class ListSelectionFinished(val selectedItem: BusinessListSelectionData) : BusinessEditAction()

    /**
     * Carries the entered text together with the input type it belongs to, so a single action
     * covers every text field.
     */
    data class TextEntered(
        val type: BusinessInputTextType,
        val inputTextEntered: String
    ) : BusinessEditAction()
}
