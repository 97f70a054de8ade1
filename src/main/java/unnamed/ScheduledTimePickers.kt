/*
 * Shows date and time pickers and confirmation dialogs for a scheduled time, and reports outcomes
 * through subjects rather than return values. Both pickers start from the passed Calendar and
 * never change it. A confirmed pick writes a formatted label into the given TextView and emits an
 * adjusted copy on calendarSubject, while cancelling emits the unchanged time. The discard and
 * remove dialogs emit on confirmSubject and discardSubject when their positive button is pressed.
 * The remaining methods show error or confirmation messages through the toaster.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.timepicker.MaterialTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ScheduledTimePickers(private val activity: HostActivity, private val roomToaster: ToastPresenter2) {

    companion object {
        /**
         * Both formats are built once, when the companion initializes, with the locale current at
         * that moment; in an English locale dateFormat renders "Tue, Mar 5" and timeFormat renders
         * "3:05 PM".
         */
        val dateFormat = SimpleDateFormat("EEE, MMM d", LocaleUtils.currentLocale())
        val timeFormat = SimpleDateFormat("h:mm a", LocaleUtils.currentLocale())

        /**
         * Cancelling either picker still emits, so a listener on calendarSubject hears back even
         * when nothing changed.
         */
        fun dismissListener(scheduledTime: Calendar, onCalendarChanged: PublishSubject<Calendar>) : DialogInterface.OnCancelListener {
            return DialogInterface.OnCancelListener { onCalendarChanged.onNext(CalendarMapper.map(scheduledTime)) }
        }

        fun dateSetListener(
            scheduledTime: Calendar,
            dateTextView: TextView,
            onCalendarChanged: PublishSubject<Calendar>
        ) : DatePickerDialog.OnDateSetListener {
            return DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val now = scheduledTime.clone() as Calendar
                // The clone keeps the hour and minute of scheduledTime and leaves the original
                // untouched, so picking 7 Jan for a time of 15:30 on 5 Jan yields 7 Jan 15:30; the
                // month is zero-based, as DatePickerDialog supplies it.
                now.set(Calendar.YEAR, year)
                now.set(Calendar.MONTH, month)
                now.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                dateTextView.text = dateFormat.format(now.time)
                onCalendarChanged.onNext(CalendarMapper.map(now))
            }
        }

        fun timeSetListener(
            scheduledTime: Calendar,
            timePicker: MaterialTimePicker,
            timeTextView: TextView,
            onCalendarChanged: PublishSubject<Calendar>
        ) : View.OnClickListener {
           return View.OnClickListener {
               // Only hour and minute come from the picker, read when the positive button is
               // clicked; the date is kept from scheduledTime.
               val now = scheduledTime.clone() as Calendar
               now.set(Calendar.HOUR_OF_DAY, timePicker.hour)
               now.set(Calendar.MINUTE, timePicker.minute)
               timeTextView.text = timeFormat.format(now.time)
               onCalendarChanged.onNext(CalendarMapper.map(now))
           }
        }

        fun configureDatePicker(dialog: DatePickerDialog) {
            // Limits selection to the range from now to 14 days ahead, which is now plus
            // 1,209,600,000 ms; each bound reads the clock separately.
            dialog.datePicker.maxDate = Clock3.currentTimeMillis() + TimeUnit.DAYS.toMillis(14)
            dialog.datePicker.minDate = Clock3.currentTimeMillis()
        }
    }

    val confirmSubject: PublishSubject<NoValue> = PublishSubject.create()
    val discardSubject: PublishSubject<NoValue> = PublishSubject.create()
    val calendarSubject: PublishSubject<Calendar> = PublishSubject.create()
    /**
     * The discard and remove dialogs share this one builder.
     */
    private var dialogBuilder = RoundedDialogBuilder(activity)

    fun showTimePicker(scheduledTime: Calendar, timeTextView: TextView) {
        val timePadding = MaterialTimePicker.Builder()
            .setHour(scheduledTime.get(Calendar.HOUR_OF_DAY))
            .setMinute(scheduledTime.get(Calendar.MINUTE))
            .build()
        timePadding.addOnCancelListener(dismissListener(scheduledTime, calendarSubject))
        timePadding.T4 { calendarSubject.onNext(CalendarMapper.map(scheduledTime)) }
        timePadding.addOnPositiveButtonClickListener(timeSetListener(scheduledTime, timePadding, timeTextView, calendarSubject))
        timePadding.show(activity.supportFragmentManager, null)
    }

    fun showDatePicker(scheduledTime: Calendar, dateTextView: TextView) {
        val dialog = DatePickerDialog(
            activity,
            dateSetListener(scheduledTime, dateTextView, calendarSubject),
            scheduledTime.get(Calendar.YEAR),
            scheduledTime.get(Calendar.MONTH),
            scheduledTime.get(Calendar.DAY_OF_MONTH)
        )

        configureDatePicker(dialog)
        dialog.setOnCancelListener(dismissListener(scheduledTime, calendarSubject))
        dialog.show()
    }

    fun showDiscardDialog() {
        // The negative button has no listener, so it only dismisses the dialog; only the positive
        // button emits on confirmSubject.
        dialogBuilder.withTitle(RoomsStrings.discardDialogTitle)
            .withMessage(RoomsStrings.discardDialogMessage)
            .setNegativeButton(RoomsStrings.discardDialogNegative, null)
            .setPositiveButton(RoomsStrings.discardDialogPositive) { _, _ -> confirmSubject.onNext(NoValue) }
            .create().show()
    }

    fun showEditError() {
        roomToaster.showInAppMessage(SystemInAppMessageData.Builder()
            .setTextRes(RoomsStrings.editError)
            .setDuration(MessagePresenter.Timeout.Medium)
            .setScribeElement("")
            .setIconIdentifier(31)
            .build())
    }

    fun showEditConfirmation() {
        roomToaster.showDialogMessage(activity.resources.getString(RoomsStrings.editConfirmation), 51)
    }

    fun showCancelError() {
        roomToaster.showInAppMessage(SystemInAppMessageData.Builder()
            .setTextRes(RoomsStrings.cancelError)
            .setDuration(MessagePresenter.Timeout.Medium)
            .setScribeElement("")
            .setIconIdentifier(31)
            .build())
    }

    fun showCancelConfirmation() {
        roomToaster.showDialogMessage(activity.resources.getString(RoomsStrings.cancelConfirmation), 51)
    }

    fun showRemoveDialog() {
        dialogBuilder.withTitle(RoomsStrings.removeDialogTitle)
            .withMessage(RoomsStrings.removeDialogMessage)
            .setNegativeButton(RoomsStrings.removeDialogNegative, null)
            .setPositiveButton(RoomsStrings.removeDialogPositive) { _, _ -> discardSubject.onNext(NoValue) }
            .create().show()
    }
}
