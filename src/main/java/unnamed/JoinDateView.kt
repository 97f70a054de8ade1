/*
 * Shows a user's join date as a prefix string followed by the date in the "MMM yyyy" pattern. bind
 * replaces any earlier subscription with one to the delegate's stream for the user. Each value it
 * emits shows or hides the text view.
 */
package unnamed

import android.view.View
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import tv.periscope.android.api.PsUser

class JoinDateView(view: View, private val joinDateDelegate: UserCountSource) {

    private val dateView: TextView = view.findViewById(ProfileViewIds.joinDate)
    private val disposables = CompositeDisposable()
    private val context = view.context

    fun bind(user: PsUser) {
        // Disposes the previous user's subscription, so a rebound view does not receive stale
        // dates. The composite itself stays usable.
        disposables.clear()
        disposables.add(
            joinDateDelegate.observeUserCount(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bindDate(it) }
        )
    }

    fun hide() {
        dateView.visibility = View.GONE
    }

    private fun formatDate(date: Long) =
        DurationFormatter2.getDateFromMillis(date, JOINED_DATE_FORMAT)

    private fun bindDate(date: Long?) {
        // A null value hides the row rather than showing an empty date.
        if (date == null) {
            dateView.visibility = View.GONE
            return
        }
        dateView.visibility = View.VISIBLE
        // The prefix and the formatted date are joined with a single space.
        dateView.text = String.format(
            QUALIFIED_JOINED_DATE_FORMAT,
            context.resources.getString(StringRes2.joinDatePrefix),
            formatDate(date)
        )
    }

    companion object {
        private const val JOINED_DATE_FORMAT = "MMM yyyy"
        private const val QUALIFIED_JOINED_DATE_FORMAT = "%s %s"
    }
}
