/*
 * Builds a vertical menu of action rows inside a given root view and reports taps as pairs of
 * identifier and action type on a stream. show() rebuilds the rows from a list only while the menu
 * is hidden, puts a divider before every row after the first, and fades the root in; hide()
 * removes it at once. Callers subscribe through getActions() and end the stream with complete(),
 * after which the subject drops further taps.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import io.reactivex.Observable
import tv.periscope.android.view.PsTextView

/**
 * Controls the rendering of a context menu of actions.
 */
class ContextMenu(
    private val menuRoot: ViewGroup
) {

    private val context = menuRoot.context
    private val inflater = LayoutInflater.from(context)
    /**
     * Hot subject: subscribers see only taps emitted after they subscribe, and nothing is
     * replayed.
     */
    private val actionsSubject = PublishSubject
        .create<Pair<String, ProfileAction3>>()
    private val actionsContainer = menuRoot.findViewById<LinearLayout>(R.id.actionsContainer)
    /**
     * Fixed pixel height given to every divider row.
     */
    private val dividerHeight =
        context.resources.getDimensionPixelOffset(R.dimen.dividerHeight)

    fun hide() {
        menuRoot.visibility = View.GONE
        // Alpha is reset to 0 so that the next show() fades in from transparent instead of
        // appearing at full opacity.
        menuRoot.alpha = 0f
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    val isVisible: Boolean
        get() = menuRoot.visibility == View.VISIBLE

    fun getActions(): Observable<Pair<String, ProfileAction3>> {
        return actionsSubject
    }

    private fun addMenuItemView(view: View, height: Int) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            height
        )
        layoutParams.gravity = Gravity.CENTER
        // Each row gets a new unique id when it is added.
        view.id = View.generateViewId()
        actionsContainer.addView(view, layoutParams)
    }

    private fun addAction(identifier: String, action: HydraGuestAction) {
        val actionItemView = inflater.inflate(
            R.layout.action_item,
            actionsContainer,
            false
        ) as PsTextView
        actionItemView.setTextColor(
            actionItemView.context.resources.getColor(action.textColor)
        )
        // The dimension is already converted to pixels, so PX units apply it as is, without a
        // second scaling.
        actionItemView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            actionItemView.context.resources.getDimension(R.dimen.action_text_size).toFloat()
        )

        val typefaces = Typefaces.get(actionItemView.context)

        TypefaceUtils.applyTypefaces(actionItemView, typefaces)

        // Each tap emits the identifier given to show() with this action's type, and repeated taps
        // emit again.
        actionItemView.setOnClickListener { _ ->
            actionsSubject.onNext(
                Pair(
                    identifier,
                    action.actionType
                )
            )
        }
        actionItemView.text = action.actionTitle
        // A divider goes in front of every action except the first, so three actions give five
        // children: action, divider, action, divider, action.
        if (actionsContainer.childCount > 0) {
            addMenuItemView(
                /* view */ inflater.inflate(R.layout.divider, actionsContainer, /* attachToRoot */ false),
                dividerHeight
            )
        }
        addMenuItemView(actionItemView, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Show context menu with all the actions in the `actions` parameter, unless it is
     * already visible.
     *
     * @param identifier is reported together with the selected action.
     * @param actions is the list of actions that the menu should present.
     */
    fun show(identifier: String, actions: List<HydraGuestAction>) {
        // While the menu is open, a call with new actions changes nothing until hide() has been
        // called.
        if (isVisible) {
            return
        }
        // Rows left from an earlier show() are cleared first; an empty list still makes the empty
        // menu visible.
        actionsContainer.removeAllViews()
        for (action in actions) {
            addAction(identifier, action)
        }
        menuRoot.visibility = View.VISIBLE
        // Fades alpha from its current value to 1; after hide() that start value is 0.
        menuRoot.animate().alpha(1f)
    }

    fun complete() {
        actionsSubject.onComplete()
    }

    companion object
}
