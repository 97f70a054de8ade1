/*
 * Wraps a text view for friendship text: binding sets the text and makes the view visible, while
 * impressionObservable exposes long clicks on that same view through the click helper.
 */
package unnamed

import android.view.View
import com.twitter.ui.components.text.legacy.TypefacesTextView

class FriendshipTextBinder(
    private val typefacesTextView: TypefacesTextView,
    private val behavioralEventHelper: ClickBceDelegate
) : ViewDelegate<TypefacesTextView> {

    val impressionObservable: io.reactivex.Observable<View>
        get() = behavioralEventHelper.observeViewLongClicks(typefacesTextView)

    fun bindFriendshipText(friendshipText: String) {
        typefacesTextView.text = friendshipText
        typefacesTextView.visibility = View.VISIBLE
    }
}
