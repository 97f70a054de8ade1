/*
 * Turns view-state effects into navigation. Empty goes back through the navigator, Loading
 * finishes the activity, and any other state does nothing.
 */
package unnamed

import android.app.Activity

/**
 * Handles navigation effects.
 */
class NavigationEffectHandler(private val navigator: Navigator<*>, private val activity: Activity) : EffectHandler4<ViewState3> {

    override fun accept(effect: ViewState3) {
        if (effect == ViewState3.Empty) {
            navigator.goBack()
        } else if (effect == ViewState3.Loading) {
            activity.finish()
        }
    }
}
