/*
 * Binds a toolbar screen's views to a view-delegate contract. events() turns the back, menu and
 * two button clicks into NudgeIntent values, and render() applies a StatusViewState.
 * renderEffect() carries out NudgeRouteAction effects through the Navigator or the
 * HelpUrlLauncher. All views are looked up once from rootView at construction.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding3.appcompat.itemClicks
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.view.clicks
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class ToolbarViewDelegate(
    rootView: View,
    private val navigator: Navigator<*>,
    private val webViewStarter: HelpUrlLauncher
) : ViewDelegate<StatusViewState, NudgeIntent, NudgeRouteAction> {

    private val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    private val btnNext: TypefacesTextView = rootView.findViewById(R.id.btn_next)
    private val btnNextAlt: TypefacesTextView = rootView.findViewById(R.id.btn_next_alt)
    private val titleText: TypefacesTextView = rootView.findViewById(R.id.title_text)
    private val descriptionText: TypefacesTextView = rootView.findViewById(R.id.description_text)
    private val textInfo: TypefacesTextView = rootView.findViewById(R.id.text_info)
    private val imageView: ImageView = rootView.findViewById(R.id.image_view)

    /**
     * Which menu item was clicked is discarded, so every menu item yields MenuPressed.
     */
    override fun events(): Observable<NudgeIntent> = Observable.mergeArray(
        toolbar.navigationClicks().map(::toBackPressed),
        toolbar.itemClicks().map(::toMenuPressed),
        btnNext.clicks().map(::toNextPressed),
        btnNextAlt.clicks().map(::toNextAltPressed)
    )

    /**
     * A zero resource id means "leave unchanged", so a zero title keeps whatever text was set
     * before. For buttonAlt and info, zero also hides the view while its old text stays.
     */
    override fun render(state: StatusViewState) {
        if (state.title != 0) titleText.setText(state.title)
        if (state.message != 0) descriptionText.setText(state.message)
        if (state.button != 0) btnNext.setText(state.button)
        if (state.buttonAlt != 0) btnNextAlt.setText(state.buttonAlt)
        if (state.image != 0) imageView.setImageResource(state.image)
        if (state.info != 0) textInfo.setText(state.info)

        btnNextAlt.visibility = if (state.buttonAlt == 0) View.GONE else View.VISIBLE
        textInfo.visibility = if (state.info == 0) View.GONE else View.VISIBLE

        // Unlike the other fields, backIcon is applied without a zero check.
        toolbar.setNavigationIcon(state.backIcon)
    }

    override fun renderEffect(effect: NudgeRouteAction) {
        // Ignore opens the help page using the toolbar's context, and not through the navigator.
        when (effect) {
            is NudgeRouteAction.Dismiss -> navigator.dismiss()
            is NudgeRouteAction.Navigate -> navigator.navigate(effect.args)
            is NudgeRouteAction.Ignore -> webViewStarter.openTicketedSpacesHelp(toolbar.context)
        }
    }

    private fun toBackPressed(it: Unit): NudgeIntent = NudgeIntent.BackPressed
    private fun toMenuPressed(it: MenuItem): NudgeIntent = NudgeIntent.MenuPressed
    private fun toNextPressed(it: Unit): NudgeIntent = NudgeIntent.NextPressed
    private fun toNextAltPressed(it: Unit): NudgeIntent = NudgeIntent.NextAltPressed

    /**
     * Builds one delegate for each given root view.
     */
    interface Factory {
        fun create(rootView: View): ToolbarViewDelegate
    }
}
