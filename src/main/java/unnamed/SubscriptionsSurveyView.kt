/*
 * Shows a subscriptions survey prompt and fills its title, subtitle and two buttons from the
 * survey type of each rendered state. Button clicks become start or no events. Each effect logs a
 * survey event and closes the dialog with the negative or positive button. The confirm path also
 * opens a survey URL built from the stored survey type, the user's id and, when non-empty, the
 * country code. render must run before any OpenSurvey effect, because the survey type is set only
 * there.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import com.twitter.ui.components.button.legacy.TwitterButton
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class SubscriptionsSurveyView(
    private val rootView: View,
    private val dialogNavigationDelegate: PlayerControls2,
    private val userInfo: UserInfo,
    private val countryCode: String,
    private val navigator: Navigator<*>
) :
    MviView<SubscriptionsSurveyViewState, SubscriptionsSurveyEvent, SubscriptionsSurveyEffect> {
    /**
     * Set only inside the state watcher. Reading it before the first render throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionsSurveyType: SubscriptionsSurveyType

    private val context: Context = rootView.context
    private val titleView: TypefacesTextView = rootView.findViewById(ResourceIds35.subscriptionsSurveyTitle)
    private val subtitleView: TypefacesTextView = rootView.findViewById(ResourceIds35.subscriptionsSurveySubtitle)
    private val noButton: TwitterButton = rootView.findViewById(ResourceIds35.subscriptionsSurveyNoButton)
    private val startButton: TwitterButton = rootView.findViewById(ResourceIds35.subscriptionsSurveyStartButton)

    private val stateWatcher = watch<SubscriptionsSurveyViewState> {
        // The block reruns only when surveyType differs from the previous state, so other state
        // changes do not reset the texts.
        distinct(SubscriptionsSurveyViewState::surveyType) {
            subscriptionsSurveyType = surveyType

            titleView.setText(surveyType.titleResId)
            subtitleView.setText(surveyType.subtitleResId)
            startButton.setText(surveyType.positiveLabelResId)
            noButton.setText(surveyType.negativeLabelResId)
        }
    }

    init {
        // Logs the viewed event once per view instance, at construction rather than on each
        // render.
        UndoEventScribe.logEvent(SurveyEvents.instance.viewed())
    }

    override fun events(): Observable<SubscriptionsSurveyEvent> {
        // Merges the two click streams into one. Every click maps to a fixed event with no
        // payload.
        return Observable.mergeArray(
            startButton.clicks().map {
                SubscriptionsSurveyEvent.StartClick
            },
            noButton.clicks().map {
                SubscriptionsSurveyEvent.NoClick
            }
        )
    }

    override fun handleEffect(effect: SubscriptionsSurveyEffect) {
        when (effect) {
            is SubscriptionsSurveyEffect.Dismiss -> {
                UndoEventScribe.logEvent(SurveyEvents.instance.dismissed())
                dialogNavigationDelegate.seekTo(DialogInterface.BUTTON_NEGATIVE)
            }
            is SubscriptionsSurveyEffect.OpenSurvey -> {
                UndoEventScribe.logEvent(SurveyEvents.instance.confirmed())
                // The dialog is closed with the positive button before navigation to the survey
                // starts.
                dialogNavigationDelegate.seekTo(DialogInterface.BUTTON_POSITIVE)
                navigator.navigate(IntentArgs(buildSurveyUri()))
            }
        }.exhaustive
    }

    override fun render(state: SubscriptionsSurveyViewState) {
        stateWatcher.update(state)
    }

    private fun buildSurveyUri(): Uri {
        // If the resource resolves to a base URL, user 123 with country code US gets list=4,
        // source=123 and country=US appended. With an empty code, the country parameter is left
        // out.
        val uriBuilder = Uri.parse(context.getString(subscriptionsSurveyType.surveyUrlResId)).buildUpon()
        uriBuilder.appendQueryParameter("list", "4")
        uriBuilder.appendQueryParameter("source", userInfo.userIdentifier.id.toString())
        if (countryCode.isNotEmpty()) {
            uriBuilder.appendQueryParameter("country", countryCode)
        }

        return uriBuilder.build()
    }

    /**
     * Takes only the root view, so the factory implementation supplies the remaining constructor
     * arguments.
     */
    interface Factory {
        fun create(rootView: View): SubscriptionsSurveyView
    }
}
