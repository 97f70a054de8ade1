/*
 * View delegate for a welcome dialog's OK button: it logs an impression when constructed, turns
 * clicks into DismissedState intents, and on an Empty effect calls seekTo(-1) on the navigation
 * delegate.
 */
package unnamed

import android.view.View
import com.twitter.ui.components.button.legacy.TwitterButton

class WelcomeOkButtonView(
    private val rootView: View,
    private val dialogNavigationDelegate: PlayerControls2
) : ViewDelegate<EmptyImpl, DismissibleState, ResultState> {

    private val okayButton: TwitterButton = rootView.findViewById(R.id.welcome_ok_button)

    init {
        UndoEventScribe.logEvent(WelcomeScribeEvents.impression())
    }

    override fun intents(): io.reactivex.Observable<DismissibleState> = okayButton.clicks().map(::toOkayButtonIntent)

    /**
     * Nothing is drawn from state, since this view only emits intents and handles effects.
     */
    override fun render(state: EmptyImpl) {}

    private fun toOkayButtonIntent(it: UnitValue): DismissibleState {
        return DismissibleState.DismissedState
    }

    override fun handleEffect(effect: ResultState) {
        when (effect) {
            is ResultState.Empty -> dialogNavigationDelegate.seekTo(-1)
        }.exhaustive
    }

    interface WelcomeOkButtonViewFactory {
        fun create(rootView: View): WelcomeOkButtonView
    }
}
