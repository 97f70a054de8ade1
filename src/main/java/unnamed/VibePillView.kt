/*
 * Binds a vibe pill to ClearButtonState and turns its clicks into composer events. render hands
 * every state to a StateWatcher: per-type blocks restyle the whole pill when the state type
 * changes, and per-field blocks update the text, verb or clear button when only those values
 * change. events merges clicks on the pill background and the clear button into one stream, while
 * accept forwards effects unchanged to the injected handler. All child views are looked up once,
 * at construction.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageButton
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import io.reactivex.Observable

import com.twitter.ui.components.text.legacy.TypefacesTextView

internal class VibePillView(
    private val rootView: View,
    private val effectHandler: NoOpEffectHandler
) : ViewDelegate<ClearButtonState, Any, ComposerMarker>, EffectHandler<ComposerMarker> {
    /**
     * Resolved once from rootView; a missing id makes construction throw, since the result is
     * stored in a non-null property.
     */
    private val pillBackgroundLayout: View = rootView.findViewById(
        R.id.vibe_pill_background_layout
    )
    private val vibeTextView: TypefacesTextView = rootView.findViewById(
        R.id.vibe_text_view
    )
    private val vibeVerbTextView: TypefacesTextView = rootView.findViewById(
        R.id.vibe_verb_text_view
    )
    private val clearVibeButton: ImageButton = rootView.findViewById(
        R.id.clear_vibe_button
    )
    private val resources = rootView.resources
    private val context = rootView.context
    
    /**
     * clicks emits Unit, which the Unit extensions below map to singleton events; merge keeps both
     * streams live, so subscribers get pill taps and clear taps in one stream.
     */
    override fun events(): Observable<Any> {
        return Observable.merge(
            pillBackgroundLayout.clicks().map { it.toVibeClickedEvent() },
            clearVibeButton.clicks().map { it.toClearVibeClickedEvent() }
        )
    }

    override fun accept(effect: ComposerMarker) {
        effectHandler.handleEffect(effect)
    }

    private val stateWatcher = StateWatcher.build<ClearButtonState> {
        // HiddenState only hides rootView, so the child views keep the look of the last shown
        // state until another type is entered.
        distinctType<ClearButtonState.HiddenState> {
            rootView.isGone = true
        }
        distinctType<ClearButtonState.ShownState> {
            rootView.isVisible = true
            vibeVerbTextView.isGone = true
            applyPillColors(R.color.vibe_pill_shown_background, R.color.vibe_pill_shown_stroke)
            applyVibeTextColor(R.color.vibe_text_shown)
            vibeTextView.text = context.getString(R.string.vibe_pill_placeholder)
        }
        distinctType<ClearButtonState.ActiveState> {
            rootView.isVisible = true
            vibeVerbTextView.isVisible = true
            applyPillColors(R.color.vibe_pill_active_background, R.color.vibe_pill_active_stroke)
            applyVibeTextColor(R.color.vibe_text_active)
            clearVibeButton.isVisible = isClearEnabled
        }
        distinctType<ClearButtonState.InactiveState> {
            rootView.isVisible = true
            vibeVerbTextView.isGone = true
            applyPillColors(R.color.vibe_pill_inactive_background, R.color.vibe_pill_inactive_stroke)
            applyVibeTextColor(R.color.vibe_text_inactive)
            clearVibeButton.isGone = true
        }


        // Within one type, only a changed field is reapplied; for example, a new ActiveState that
        // differs only in verb re-sets just the emoji text.
        watchType<ClearButtonState.ActiveState> {
            distinct(ClearButtonState.ActiveState::text) {
                vibeTextView.text = text
            }
            distinct(ClearButtonState.ActiveState::verb) {
                vibeVerbTextView.text = verb.toEmoji()
            }
            // The clear button is shown only from ActiveState (also on entering it) and hidden in
            // InactiveState.
            distinct(ClearButtonState.ActiveState::isClearEnabled) {
                clearVibeButton.isVisible = isClearEnabled
            }
        }
        watchType<ClearButtonState.InactiveState> {
            distinct(ClearButtonState.InactiveState::text) {
                vibeTextView.text = text
            }
        }
    }

    override fun render(state: ClearButtonState) {
        stateWatcher.invoke(state)
    }

    private fun applyPillColors(@ColorRes backgroundColor: Int, @ColorRes strokeColor: Int) {
        // mutate keeps color changes from reaching other views that share this drawable's state; a
        // background that is not a GradientDrawable gives null, and the pill keeps its colors.
        val pillBackground = pillBackgroundLayout.background.mutate() as? GradientDrawable
        pillBackground?.setColor(ContextCompat.getColor(context, backgroundColor))
        pillBackground?.setStroke(
            resources.getDimensionPixelSize(LayoutIds.layoutId), ContextCompat.getColor(context, strokeColor)
        )
    }

    private fun applyVibeTextColor(@ColorRes id: Int) {
        vibeTextView.setTextColor(ContextCompat.getColor(context, id))
    }

    /**
     * The Unit receiver matches what clicks emits, and every click yields the same object
     * instance.
     */
    private fun Unit.toVibeClickedEvent(): ClickEvents.GlobalComposer.VibeClickedEvent {
        return ClickEvents.GlobalComposer.VibeClickedEvent
    }

    private fun Unit.toClearVibeClickedEvent(): ClickEvents.GlobalComposer.ClearVibeClickedEvent {
        return ClickEvents.GlobalComposer.ClearVibeClickedEvent
    }

    interface Factory {
        fun create(rootView: View): VibePillView
    }
}
