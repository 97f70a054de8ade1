/*
 * Wraps a user label view. At construction it tags the view with "user" through the click
 * delegate, and it then exposes the view's clicks as NoValue events and sets the badge label and
 * visibility.
 */
package unnamed

import android.view.View
import com.twitter.ui.user.UserLabelView
import io.reactivex.Observable

class UserLabelPresenter(
    private val userLabelView: UserLabelView,
    private val behavioralEventHelper: ClickBceDelegate
) : ViewHost<UserLabelView> {
    init {
        behavioralEventHelper.bindLabel(userLabelView, "user")
    }

    fun observeUserLabelEvents(): Observable<NoValue> {
        return behavioralEventHelper.observeViewClicks(userLabelView).map(NoValue.toNoValue())
    }

    fun bindUserLabel(userLabel: BadgeLabel) {
        userLabelView.userLabel = userLabel
    }

    fun setLabelVisible(visible: Boolean) {
        // Hiding uses GONE, so the label takes no layout space.
        userLabelView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
