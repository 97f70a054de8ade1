/*
 * Keeps a text field and a DatePicker in step for choosing one date, with the picker acting as the
 * field's external input. A pick, an initial date or a reset each update the field text,
 * selectedDate and dateSubject together, so subscribers to getDateObservable see the current
 * choice or an empty Optional. selectedDate is also written and read by the generated saved state,
 * and the init block registers with the state notifier before checking it.
 */
package com.twitter.onboarding.ocf

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.DatePicker
import com.twitter.ui.widget.form.ExternalInputEditText
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import unnamed.AutoSaved
import unnamed.CalendarDate
import unnamed.Clock3
import unnamed.DateInterval
import unnamed.Optional
import unnamed.StateNotifier

@AutoSaved
class OcfDateViewDelegate(
    private val activity: Activity,
    val dateField: ExternalInputEditText,
    val datePicker: DatePicker,
    initialDate: CalendarDate?,
    savedStateHandler: StateNotifier
) {
    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after the init
     * block still receives the current date or the empty state.
     */
    private val dateSubject = BehaviorSubject.create<Optional<CalendarDate>>()
    private val dateObservable: io.reactivex.Observable<Optional<CalendarDate>> = dateSubject

    @JvmField
    var selectedDate: CalendarDate? = null

    private val dateChangedListener = DatePicker.OnDateChangedListener { _, year, month, day ->
        onDatePicked(year, month, day)
    }

    init {
        savedStateHandler.register(this)
        // selectedDate is still null here unless register filled it in, and initialDate applies
        // only in that case.
        if (selectedDate == null) {
            selectedDate = initialDate
        }

        dateField.setExternalInputViewDelegate(ExternalInputDelegate(activity, datePicker))
        // Caps the picker at the current time so future dates cannot be chosen, unless
        // setDateRange later sets another maximum.
        datePicker.maxDate = Clock3.currentTimeMillis()

        // With a date, the picker starts on it and gets the change listener. With no date, reset
        // starts the picker on today and leaves the selection empty.
        selectedDate?.let {
            showDate(it)
            datePicker.init(it.year, it.monthIndex, it.day, dateChangedListener)
        } ?: reset()
    }

    private fun onDatePicked(year: Int, month: Int, day: Int) {
        CalendarDate.of(year, month, day).let {
            showDate(it)
            selectedDate = it
        }
    }

    private fun showDate(calendarDate: CalendarDate) {
        val date = GregorianCalendar(calendarDate.year, calendarDate.monthIndex, calendarDate.day).time
        // The text uses the default locale's long date style, and the same date is then published
        // to subscribers.
        dateField.setText(SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG).format(date))
        dateSubject.onNext(Optional.of(calendarDate))
    }

    private fun onHelperFocusChanged(helper: String?, hint: String, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            dateField.setHelperMessage(helper)
            dateField.announceForAccessibility(
                activity.getString(R.string.ocf_form_accessibility_editing, hint)
            )
        } else {
            dateField.setHelperMessage(null)
        }
    }

    fun requestDateFocus() {
        dateField.requestFocus()
    }

    fun getDateObservable(): io.reactivex.Observable<Optional<CalendarDate>> = dateObservable

    /**
     * Today is only the picker's starting position. selectedDate stays null, the field is cleared
     * and an empty Optional is emitted.
     */
    fun reset() {
        val calendar = Calendar.getInstance()
        datePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            dateChangedListener
        )

        selectedDate = null
        dateField.setText("")
        dateSubject.onNext(Optional.empty())
    }

    fun setDateRange(range: DateInterval?) {
        // A null range, or a null bound inside it, leaves that picker limit unchanged.
        range?.min?.timeMillis?.let { datePicker.minDate = it }
        range?.max?.timeMillis?.let { datePicker.maxDate = it }
    }

    fun setHintAndHelper(
        hint: String,
        helperText: String?,
    ) {
        dateField.hint = hint
        dateField.addFocusChangeListener { v, hasFocus -> onHelperFocusChanged(helperText, hint, v, hasFocus) }
    }

    private class ExternalInputDelegate(
        private val activity: Activity,
        private val datePicker: DatePicker
    ) : ExternalInputEditText.ExternalInputViewDelegate {
        override fun getExternalInputLabel(): Int = R.string.ocf_date_picker_label

        override fun hideExternalInput() {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            datePicker.visibility = View.GONE
        }

        override fun showExternalInput() {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            datePicker.visibility = View.VISIBLE
        }
    }
}
