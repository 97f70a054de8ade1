/*
 * Drives an empty-state panel as an MVI view. render fills a CheckableOverlayView from the state.
 * Its button pushes DefaultState into a subject that getIntents exposes. handleEffect shows or
 * hides the root view, or starts another activity, and logs an analytics event for each visible
 * effect and for each navigate effect.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class EmptyListView(
    private val activity: Activity,
    private val rootView: View
) :
    MviView<EmptyListViewState, EmptyListViewIntent, EmptyListViewEffect> {

    interface EmptyListViewFactory {
        fun create(rootView: View): EmptyListView
    }

    /**
     * A PublishSubject passes on only the intents emitted after a subscriber attaches, so clicks
     * made before subscription are lost.
     */
    private val intents: Subject<EmptyListViewIntent> = PublishSubject.create()
    private val eventSink: ImplicitTopicPromptData = ImplicitTopicPromptData()
    private val adapter: TextBinder = TextBinder(eventSink);
    private val emptyView: CheckableOverlayView =
        CheckableOverlayView(this.rootView, R.string.ps__empty_sprint_state, R.string.communities_platform_empty_state_title,adapter)

    override fun render(state: EmptyListViewState) {
        // reset runs before the optional setters on every render. A null title, description or
        // button text simply skips its setter.
        emptyView.reset()
        emptyView.show()
        state.title?.let { msg ->
            emptyView.setTitle(msg)
        }
        state.description?.let { msg ->
            emptyView.setDescription(msg)
        }
        state.positiveButtonText?.let { msg ->
            emptyView.setButtonText(msg)
        }
        // The listener is set again on every render. Each click emits DefaultState whatever state
        // was rendered.
        emptyView.setButtonClickListener(
            affordance = View.OnClickListener {
                intents.onNext(EmptyListViewIntent.DefaultState)
            }
        )
    }

    override fun getIntents(): io.reactivex.Observable<EmptyListViewIntent> {
        return intents
    }

    override fun handleEffect(effect: EmptyListViewEffect) {
        if (effect is EmptyListViewEffect.Visibility) {

            if (effect.isVisible) {
                rootView.visibility = View.VISIBLE
                emptyView.show()
                // This is logged each time a visible Visibility effect arrives, so repeated
                // effects log repeated impressions.
                AnalyticsLogger.log(
                    ClientEventBuilder(spheresEventNames.emptyStateImpression)
                )
            } else {
                rootView.visibility = View.GONE
                emptyView.hide()
            }
        } else if (effect is EmptyListViewEffect.Navigate) {
            AnalyticsLogger.log(
                ClientEventBuilder(spheresEventNames.emptyStateCreateListButton)
            )
            activity.apply {
                // Inside apply, this is the Activity, so the Intent starts the destination class
                // carried by the effect.
                startActivity(Intent(this, effect.destination))
            }
        }
    }
}
