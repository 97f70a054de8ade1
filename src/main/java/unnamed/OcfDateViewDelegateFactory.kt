/*
 * Creates an OcfDateViewDelegate for a given date field and picker, reusing the activity and
 * saved-state handler supplied once at construction.
 */
package unnamed

import android.app.Activity
import android.widget.DatePicker
import com.twitter.onboarding.ocf.OcfDateViewDelegate
import com.twitter.ui.widget.form.ExternalInputEditText

class OcfDateViewDelegateFactory(
    private val activity: Activity,
    private val savedStateHandler: StateNotifier) :
    ViewDelegateFactory<ExternalInputEditText, DatePicker, NullableOptional<CalendarDate>, OcfDateViewDelegate> {
    override fun createDelegate(
        dateField: ExternalInputEditText,
        datePicker: DatePicker,
        date: NullableOptional<CalendarDate>
    ): OcfDateViewDelegate {
        // An empty optional date becomes a null defaultDay.
        return OcfDateViewDelegate(
            activity = activity,
            dateField = dateField,
            datePicker = datePicker,
            defaultDay = date.orElse(null),
            savedStateHandler = savedStateHandler
        )
    }
}
