/*
 * Connects a status card to an MVI loop: taps on the card text and on the set-status button become
 * intents, effects go to the injected SetStatusEffectHandler, and each rendered VibeStatus is
 * pushed into a watch-based state store. The store's blocks hide the root for Hidden. For Active
 * or Inactive they show the root, repaint the card gradient and copy the state's text into the
 * card.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class SetStatusCardView(
    rootView: View,
    private val effectHandler: SetStatusEffectHandler
) : MviView<VibeStatus, Any, ListActionMarker>,
    EffectHandler<ListActionMarker>
{
    private val cardLayout = rootView.findViewById<ViewGroup>(R.id.card_layout)
    private val cardTextView = rootView.findViewById<TypefacesTextView>(R.id.card_text_view)
    private val setStatusButton = rootView.findViewById<View>(R.id.set_status_text_button)

    /**
     * Both click streams are merged into one Observable, so consumers get StatusTextTapped and
     * SetStatusButtonTapped on a single stream.
     */
    override fun intents(): Observable<Any> = Observable.merge(
        cardTextView.clicks().map { StatusTextTapped },
        setStatusButton.clicks().map { SetStatusButtonTapped }
    )

    override fun handle(effect: ListActionMarker) = effectHandler.handle(effect)

    override fun render(state: VibeStatus) = stateStore.update(state)

    private val stateStore = watch<VibeStatus>()
    {
        distinctType<VibeStatus.Hidden>()
        { rootView.visibility = View.GONE }

        distinctType<VibeStatus.Active>()
        {
            rootView.visibility = View.VISIBLE
            updateColors(true)
        }

        distinctType<VibeStatus.Inactive>()
        {
            rootView.visibility = View.VISIBLE
            updateColors(false)
        }

        watchType<VibeStatus.Active>()
        {
            distinct(VibeStatus.Active::text)
            { cardTextView.text = text }
        }

        watchType<VibeStatus.Inactive>()
        {
            distinct(VibeStatus.Inactive::text)
            { cardTextView.text = text }
        }
    }

    private fun updateColors(isActive: Boolean)
    {
        // mutate() gives this background its own drawable state, so changing its colors does not
        // repaint other views that share the same drawable; a background that is not a
        // GradientDrawable is left unchanged.
        val gradientDrawable = cardLayout.background.mutate() as? GradientDrawable ?: return
        val colorIds = when
        {
            isActive -> arrayOf(StatusCardColors.activeGradientStart, StatusCardColors.activeGradientEnd)
            else -> arrayOf(StatusCardColors.inactiveGradientStart, StatusCardColors.inactiveGradientEnd)
        }

        val colors = colorIds.map {
            ContextCompat.getColor(cardTextView.context, it)
        }.toIntArray()

        gradientDrawable.colors = colors
    }

    interface Factory
    { fun create(rootView: View): SetStatusCardView }
}
