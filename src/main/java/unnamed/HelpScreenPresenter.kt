/*
 * Turns taps on three help-screen text views and on the toolbar's navigation button into view
 * events, and carries out the navigation effects sent back. The events method merges the four
 * streams into one. The handleEffect method routes Back, Navigate and Close to the navigator or
 * the help-center launcher, and render only toggles the follows row.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HelpScreenPresenter(
    rootView: View,
    private val navigator: Navigator<*>,
    private val webViewStarter: HelpUrlLauncher,
    private val user: TwitterUser,
) : ViewDelegate<CreatorMainViewState, HelpScreenViewEvent, NavigationEvent> {

    private val textTickets = rootView.findViewById<TypefacesTextView>(vku.s0)
    private val textFollows = rootView.findViewById<TypefacesTextView>(vku.l0)
    private val textHelp = rootView.findViewById<TypefacesTextView>(vku.m0)
    private val toolbar = rootView.findViewById<Toolbar>(vku.w0)

    /**
     * throttleFirst passes the first tap and drops later taps on the same view within 300 ms. For
     * example, taps at 0, 120 and 350 ms emit at 0 and 350.
     */
    private fun clickEvents(textView: TypefacesTextView) = textView.clicks().map { toClickEvent(textView, it) }
        .throttleFirst(300, TimeUnit.MILLISECONDS)

    /**
     * The event carries the tapped view's resource id, which is the only thing that tells the
     * three rows apart.
     */
    private fun toClickEvent(clicked: TypefacesTextView, it: UnitValue) = HelpScreenViewEvent.OnTextClicked(clicked.id)

    private fun backPressedEvent(it: UnitValue) = HelpScreenViewEvent.OnBackPressed

    override fun events(): Observable<HelpScreenViewEvent> = Observable.mergeArray(
        clickEvents(textTickets),
        clickEvents(textFollows),
        clickEvents(textHelp),
        ToolbarEvents.navigationClicks(toolbar).map { backPressedEvent(it) },
    )

    override fun handleEffect(effect: NavigationEvent) {
        when (effect) {
            is NavigationEvent.Back -> navigator.goBack()
            is NavigationEvent.Navigate -> navigator.navigateTo(effect.args)
            is NavigationEvent.Close -> webViewStarter.openHelpCenter(toolbar.context)
        }
    }

    override fun render(state: CreatorMainViewState) {
        // isActiveCreator may be null, and == true treats null as not a creator.
        textFollows.visibility =
            if (SuperFollowFeatures.isSuperFollowEnabled(user.isActiveCreator == true)) View.VISIBLE else View.GONE
    }

    interface Factory {
        fun create(rootView: View): HelpScreenPresenter
    }

}
