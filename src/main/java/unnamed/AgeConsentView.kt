/*
 * Runs a consent screen as a view delegate. render fills the icon, title, subtitle, agreement text
 * and three checklist rows from an AudienceCriteria state plus a flow-specific resource object.
 * actions maps toolbar and next-button clicks to Outcome values, and renderEffect hands
 * NavigationEvent effects to the navigator or the help launcher. Next reports Outcome.Loading only
 * after a confirmation dialog is accepted.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Maybe
import io.reactivex.Observable

class AgeConsentView(
    rootView: View,
    private val navigator: Navigator<*>,
    private val webViewStarter: HelpUrlLauncher,
    resourceProvider: FlowTypeFactory
) : ViewDelegate<AudienceCriteria, Outcome, NavigationEvent> {
    /**
     * Shadows the constructor parameter, so from here on resourceProvider means the flow state
     * created once per view, and render tests that object's runtime type.
     */
    private val resourceProvider = resourceProvider.createFlowState()
    private val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
    private val nextButton = rootView.findViewById<TypefacesTextView>(R.id.btn_next)
    private val textAgreement = rootView.findViewById<TypefacesTextView>(R.id.text_agreement)
    private val checkFollows =
        IconLabelBinder(rootView.findViewById<ViewGroup>(R.id.check_follows))
    private val checkSpaces =
        IconLabelBinder(rootView.findViewById<ViewGroup>(R.id.check_spaces))
    private val checkAge =
        IconLabelBinder(rootView.findViewById<ViewGroup>(R.id.check_age))
    private val titleText = rootView.findViewById<TypefacesTextView>(R.id.title)
    private val subtitleText = rootView.findViewById<TypefacesTextView>(R.id.subtitle)
    private val icon = rootView.findViewById<ImageView>(R.id.icon)

    override fun actions(): Observable<Outcome> =
        Observable.mergeArray(ToolbarEvents.navigationClicks(toolbar).map {
            Outcome.Idle
        }, ToolbarEvents.menuItemClicks(toolbar).map {
            Outcome.Ready
        }, nextButton.clicks()
            .doOnNext { Analytics.track(EligibilityState.Unknown) }
            .flatMapMaybe {
                // flatMapMaybe keeps one dialog subscription per click. A confirmed dialog emits
                // Unit and is tracked as ErrorState. A cancelled or dismissed one completes empty,
                // so nothing reaches map. Disposing a still-open subscription tracks Cancelled.
                showConfirmDialog(nextButton.context)
                    .doOnSuccess { Analytics.track(EligibilityState.ErrorState) }
                    .doOnDispose { Analytics.track(EligibilityState.Cancelled) }
            }.map {
                Outcome.Loading
            })

    /**
     * Any NavigationEvent other than these three does nothing, and Back opens the help page rather
     * than going through the navigator.
     */
    override fun renderEffect(effect: NavigationEvent) {
        if (effect is NavigationEvent.Dismiss) {
            navigator.dismiss()
        } else if (effect is NavigationEvent.Navigate) {
            navigator.navigate(effect.args)
        } else if (effect is NavigationEvent.Back) {
            webViewStarter.openTicketedSpacesHelp(toolbar.context)
        }
    }

    override fun render(state: AudienceCriteria) {
        // NoCriteria leaves every view as the previous render left it.
        if (state is AudienceCriteria.NoCriteria) {
            return
        }

        // matches picks every flow-specific resource below and also gates the agreement text and
        // the next button, so a non-matching state hides the agreement and disables Next.
        val matches = state.matches()
        val resources = titleText.resources
        icon.setImageResource(resourceProvider.imageFor(matches))
        titleText.text = resources.getString(resourceProvider.textFor(matches))
        subtitleText.text = resources.getString(
            resourceProvider.descriptionFor(matches),
            resources.getString(resourceProvider.flowName)
        )
        checkFollows.setLabel(resourceProvider.followsCheckText)
        checkAge.setLabel(resourceProvider.headerRes)

        // The third row's label depends on which flow state type was created; if it is neither
        // type, the label keeps whatever it already had.
        if (resourceProvider is TweetCheckTextState) {
            checkSpaces.setLabel(resourceProvider.tweetsCheckText)
        } else if (resourceProvider is SpacesCheckTextState) {
            checkSpaces.setLabel(resourceProvider.spacesCheckText)
        }

        // The third row's icon likewise comes from the tweets or spaces field of the matching
        // criteria subtype and stays unchanged for any other subtype.
        if (state is AudienceCriteria.TweetsCriteria) {
            checkSpaces.updateIcon(state.tweets)
        } else if (state is AudienceCriteria.SpacesCriteria) {
            checkSpaces.updateIcon(state.spaces)
        }

        checkFollows.updateIcon(state.follows)
        checkAge.updateIcon(state.age)

        textAgreement.visibility = if (matches) {
            View.VISIBLE
        } else {
            View.GONE
        }

        textAgreement.text =
            resources.getString(
                R.string.agreement_text,
                resources.getString(resourceProvider.flowName)
            )


        textAgreement.setTextWithUrlSpan(webViewStarter, R.string.agreement_link)
        nextButton.isEnabled = matches
    }

    /**
     * Wraps a two-button dialog in a Maybe: positive succeeds with Unit, while negative and cancel
     * by back or outside touch complete empty. The dialog is built and shown on each subscription.
     */
    private fun showConfirmDialog(c: Context): Maybe<Unit> =
        Maybe.create<Unit> {
            RoundedDialogBuilder(c)
                .setTitle(
                    c.getString(
                        R.string.confirm_dialog_title,
                        c.getString(resourceProvider.flowName)
                    )
                ).setMessage(
                    c.getString(
                        R.string.confirm_dialog_message,
                        c.getString(resourceProvider.flowName)
                    )
                ).setPositiveButton(
                    R.string.confirm_dialog_confirm
                ) { _, _ -> it.onSuccess(Unit) }
                .setNegativeButton(
                    CommonR.string.cancel
                ) { _, _ -> it.onComplete() }
                .setOnCancelListener { _ -> it.onComplete() }
                .create()
                .show()
        }

    /**
     * Builds an AgeConsentView for a given inflated root view.
     */
    interface Factory {
        fun create(rootView: View): AgeConsentView
    }
}
