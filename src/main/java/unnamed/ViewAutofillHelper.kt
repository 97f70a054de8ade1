/*
 * Looks up the system AutofillManager for a view, throwing IllegalStateException if none exists,
 * and marks the view important for autofill.
 */
package unnamed

import android.view.View
import android.view.autofill.AutofillManager

class ViewAutofillHelper(
    val view: View,
    val autofillTree: ValueListeners
) : ViewHelperBase {

    val autofillManager: AutofillManager

    init {
        autofillManager = view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")

        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
